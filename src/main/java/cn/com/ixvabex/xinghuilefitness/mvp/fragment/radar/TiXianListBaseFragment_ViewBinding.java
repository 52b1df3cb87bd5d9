/*
 * Butter Knife binding for the list fragment. The constructor finds the refresh layout and the
 * recycler view by ID under the given root view and writes them into the fragment's fields. unbind
 * sets both fields and the stored target to null, and a second call to unbind throws, because the
 * target is already cleared.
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

public class TiXianListBaseFragment_ViewBinding<T extends TiXianListBaseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TiXianListBaseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view with this ID is missing or has the wrong type; the
    // quoted field name appears in that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of unbind, a second call to unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;

    // Clearing the target reference also stops this binding from keeping the fragment alive.
    this.target = null;
  }
}
