/*
 * Fills the teach picker's refresh layout and recycler fields from its content view, and nulls
 * them on unbind.
 */
package cn.com.ixvabex.xinghuilefitness.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the refresh layout and the recycler of the teach picker; BaseDialog binds it before initViews.
 */
public class PaibanSelectTeachDialog_ViewBinding<T extends PaibanSelectTeachDialog> implements Unbinder {
  protected T target;

  @UiThread
  public PaibanSelectTeachDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups fail at once, instead of leaving a null field, when the layout lacks
    // R.id.refreshLayout or R.id.recycler.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    // The dialog no longer holds its views after this.
    target.recyclerView = null;

    this.target = null;
  }
}
