/*
 * Connects the name text, the tv_dui text and the sw_spot switch of a TagDetailListAdapter row to
 * the holder's fields, and clears them later. The constructor looks up each id in the row view and
 * fails if a view is absent or is of another type.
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

public class TagDetailListAdapter$ViewHolder_ViewBinding<T extends TagDetailListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TagDetailListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_dui = Utils.findRequiredViewAsType(source, R.id.tv_dui, "field 'tv_dui'", TextView.class);
    target.sw_spot = Utils.findRequiredViewAsType(source, R.id.sw_spot, "field 'sw_spot'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_dui = null;
    target.sw_spot = null;

    // The target is cleared last, so any later unbind call hits the null check above and throws.
    this.target = null;
  }
}
