/*
 * Sets TeachFragment's refreshLayout and recyclerView from views looked up by id in the given root
 * view, and clears them in unbind. The constructor needs the inflated layout, since each lookup is
 * required and fails when the view is missing. The binding can be released only once.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TeachFragment_ViewBinding<T extends TeachFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TeachFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;

    // Clearing the target makes the binder single-use; calling unbind again hits the check above.
    this.target = null;
  }
}
