/*
 * Binds tv_name, tv_des and the Switch sw_spot of a WorkerRoleListAdapter.ViewHolder from a row
 * view by resource id, and nulls them in unbind. unbind may run once; afterwards the target is
 * null and another call throws.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class WorkerRoleListAdapter$ViewHolder_ViewBinding<T extends WorkerRoleListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WorkerRoleListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    // The view at R.id.sw_spot must be a Switch, or the lookup throws.
    target.sw_spot = Utils.findRequiredViewAsType(source, R.id.sw_spot, "field 'sw_spot'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_des = null;
    target.sw_spot = null;

    this.target = null;
  }
}
