/*
 * Connects the name text and the sw_spot switch of a TagGroupListAdapter row to the holder's
 * fields, and clears them again on unbind. A lookup fails when an id is missing or names another
 * view type, and a second unbind throws because the target is already null.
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

public class TagGroupListAdapter$ViewHolder_ViewBinding<T extends TagGroupListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TagGroupListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.sw_spot = Utils.findRequiredViewAsType(source, R.id.sw_spot, "field 'sw_spot'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.sw_spot = null;

    this.target = null;
  }
}
