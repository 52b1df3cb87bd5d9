/*
 * Binds the refresh layout and list views of a FightGroupCountBaseFragment with ButterKnife. The
 * constructor looks up each view in source by id and casts it. A view that is missing or of
 * another type makes it fail with an exception. unbind releases both fields and the target, so a
 * second unbind throws IllegalStateException.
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

public class FightGroupCountBaseFragment_ViewBinding<T extends FightGroupCountBaseFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  protected T target;

  @UiThread
  public FightGroupCountBaseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  /**
   * A binding subclass that overrides unbind must call this, so these two fields are released too.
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
