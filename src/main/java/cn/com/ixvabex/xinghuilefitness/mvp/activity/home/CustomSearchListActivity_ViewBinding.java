/*
 * Binds CustomSearchListActivity's search box and list by id into the activity's fields, and
 * routes taps on the cancel view to its onClick through a debouncing listener. The cancel view is
 * kept here so unbind can detach its listener. unbind clears the activity's fields and this
 * binding's target, and throws if called a second time.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class CustomSearchListActivity_ViewBinding<T extends CustomSearchListActivity> implements Unbinder {
  protected T target;

  private View tvCancelClickView;

  @UiThread
  public CustomSearchListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    View view;
    // tv_cancel gets no field on the activity, only a listener, so this binding holds the only
    // reference used for cleanup.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_search = null;
    target.recyclerView = null;

    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;

    this.target = null;
  }
}
