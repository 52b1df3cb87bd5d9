/*
 * Stores the name, description and remark text views of a DaKACountItemAdapter row into its holder
 * by looking up each id in the row view. unbind nulls all three plus the target. Calling unbind a
 * second time throws, since the target check runs before anything is cleared.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class DaKACountItemAdapter$ViewHolder_ViewBinding<T extends DaKACountItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DaKACountItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_dec = null;
    target.tv_remark = null;

    this.target = null;
  }
}
