/*
 * Binds three of MomentGroupSelectListActivity's view fields from a root view and routes clicks on
 * btn_search and image_right to its onClick(View). unbind() clears those fields, detaches both
 * listeners and drops the target, and throws if called a second time.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MomentGroupSelectListActivity_ViewBinding<T extends MomentGroupSelectListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach btn_search's listener; view2131296518 does the same for
   * image_right.
   */
  private View view2131296333;

  private View view2131296518;

  @UiThread
  public MomentGroupSelectListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // Neither clickable view gets a field, yet findRequiredView still fails if the layout lacks
    // it.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view2131296333 = view;
    // Each debounced listener passes on the clicked view, so one onClick serves both ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_right, "method 'onClick'");
    view2131296518 = view;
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
    target.ll_search = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;

    this.target = null;
  }
}
