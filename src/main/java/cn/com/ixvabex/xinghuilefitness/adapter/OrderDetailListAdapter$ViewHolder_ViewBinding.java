/*
 * Attaches the name and description text views of an OrderDetailListAdapter row to its ViewHolder
 * fields when ButterKnife.bind runs, and clears them again on unbind.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class OrderDetailListAdapter$ViewHolder_ViewBinding<T extends OrderDetailListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetailListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_dec = null;

    this.target = null;
  }
}
