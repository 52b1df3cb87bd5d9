/*
 * Binds the refresh layout and list views of a KanJiaCountBaseFragment with ButterKnife. The
 * constructor finds each view in source by id and casts it, and it throws if either view is
 * missing or mistyped. unbind clears both fields and then the target, so calling it twice throws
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

public class KanJiaCountBaseFragment_ViewBinding<T extends KanJiaCountBaseFragment> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  protected T target;

  @UiThread
  public KanJiaCountBaseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  /**
   * An overriding subclass must call this so these fields are released as well.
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
