/*
 * Connects an OnlineOrdersAdapter.ViewHolder to the six views of its row layout. ButterKnife.bind
 * in the holder's constructor finds this class by its name, and the constructor fills each field
 * from the inflated row. unbind reverses this by clearing the same fields, and it may run only
 * once per binding.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class OnlineOrdersAdapter$ViewHolder_ViewBinding<T extends OnlineOrdersAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OnlineOrdersAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so a layout
    // that drops one of these ids fails when the holder is created.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_qty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tv_qty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.tv_name = null;
    target.tv_remark = null;
    target.tv_old_price = null;
    target.tv_price = null;
    target.tv_qty = null;

    this.target = null;
  }
}
