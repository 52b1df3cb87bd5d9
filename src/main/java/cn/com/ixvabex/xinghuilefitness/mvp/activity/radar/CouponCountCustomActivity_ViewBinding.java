/*
 * Looks up the search bar, refresh layout and list of a CouponCountCustomActivity by id and stores
 * them in its fields, then clears them again on unbind. Each lookup throws if its id is missing
 * from the layout or the view is of another type.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CouponCountCustomActivity_ViewBinding<T extends CouponCountCustomActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CouponCountCustomActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_search = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
