/*
 * Binds the five view fields of a FightGroupOrdersAdapter.ViewHolder to the views under a row and
 * later clears them. The constructor stores the holder and fills each field with
 * Utils.findRequiredViewAsType, which fails on a missing id or a wrong view type. unbind clears
 * every field and may succeed only once.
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
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

public class FightGroupOrdersAdapter$ViewHolder_ViewBinding<T extends FightGroupOrdersAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FightGroupOrdersAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", TextView.class);
    target.tv_dec2 = Utils.findRequiredViewAsType(source, R.id.tv_dec2, "field 'tv_dec2'", TextView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind sees target null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.tv_name = null;
    target.tv_dec = null;
    target.tv_dec2 = null;
    target.iv_more = null;

    // Dropping the holder reference is what marks the bindings as cleared.
    this.target = null;
  }
}
