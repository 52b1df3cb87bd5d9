/*
 * Binds the views of a KanJiaCountAdapter row holder by ID and later releases them. The
 * constructor looks up each of the ten views in the inflated row and stores it straight into the
 * holder's fields, so it must run before the holder touches any of them. unbind later nulls the
 * same fields and forgets the holder.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class KanJiaCountAdapter$ViewHolder_ViewBinding<T extends KanJiaCountAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled here. It becomes null once unbind has run, which is what makes
   * a second unbind throw.
   */
  protected T target;

  @UiThread
  public KanJiaCountAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is absent from the row or the
    // view has another type, so the layout must contain all ten.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.rl_dec = Utils.findRequiredViewAsType(source, R.id.rl_dec, "field 'rl_dec'", RelativeLayout.class);
    target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", TextView.class);
    target.tv_dec2 = Utils.findRequiredViewAsType(source, R.id.tv_dec2, "field 'tv_dec2'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_pin_price = Utils.findRequiredViewAsType(source, R.id.tv_pin_price, "field 'tv_pin_price'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.rl_dec = null;
    target.tv_dec = null;
    target.tv_dec2 = null;
    target.tv_title = null;
    target.tv_remark = null;
    target.tv_pin_price = null;
    target.tv_old_price = null;
    target.tv_date = null;
    target.recyclerView = null;

    this.target = null;
  }
}
