/*
 * Binds CustomSelectListActivity's search box, refresh layout and swipe-menu list by id into the
 * activity's fields. It also sends taps on the search button and the right-hand image to the
 * activity's onClick through debouncing listeners. The two clickable views are kept here only so
 * unbind can detach them. Construct it on the UI thread once the layout exists. unbind clears the
 * fields, the listeners and the target, and a second call throws IllegalStateException.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CustomSelectListActivity_ViewBinding<T extends CustomSelectListActivity> implements Unbinder {
  protected T target;

  private View btnSearchClickView;

  private View imageRightClickView;

  @UiThread
  public CustomSelectListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    View view;
    // btn_search and image_right have no activity fields; the required lookup still fails with an
    // exception that carries the description string if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    btnSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_right, "method 'onClick'");
    imageRightClickView = view;
    // Both listeners call the same target.onClick, which switches on the view id; the debouncing
    // wrapper drops a click that comes too soon after the previous one.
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
    target.refreshLayout = null;
    target.recyclerView = null;

    // The listeners capture target, so detaching them stops the views from keeping the activity
    // reachable after unbind.
    btnSearchClickView.setOnClickListener(null);
    btnSearchClickView = null;
    imageRightClickView.setOnClickListener(null);
    imageRightClickView = null;

    this.target = null;
  }
}
