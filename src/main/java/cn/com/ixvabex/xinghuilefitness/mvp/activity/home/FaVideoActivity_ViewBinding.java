/*
 * Connects FaVideoActivity's layout to its fields: the constructor finds tv_right and recycler in
 * the source view, assigns them to target, and sends tv_right clicks to target.onClick through a
 * debouncing listener. unbind clears all of this and may run only once.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class FaVideoActivity_ViewBinding<T extends FaVideoActivity> implements Unbinder {
  protected T target;

  private View view2131297185;

  @UiThread
  public FaVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the message names both the
    // field and the click method bound to it.
    target.tv_right = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'"), R.id.tv_right, "field 'tv_right'", TextView.class);
    // The view is kept here so unbind can detach its listener after the fields are nulled.
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_right = null;
    target.recyclerView = null;

    view2131297185.setOnClickListener(null);
    view2131297185 = null;

    this.target = null;
  }
}
