/*
 * Binds the refresh layout and list views of an OrderListBaseFragment with ButterKnife. The
 * constructor looks up each view in source by id and casts it, and it throws if a view is absent
 * or of another type. unbind nulls both fields and then the target, so a repeated unbind throws
 * IllegalStateException.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class OrderListBaseFragment_ViewBinding<T extends OrderListBaseFragment> implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  protected T target;

  @UiThread
  public OrderListBaseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  /**
   * An overriding subclass must call this so these two fields are released too.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
