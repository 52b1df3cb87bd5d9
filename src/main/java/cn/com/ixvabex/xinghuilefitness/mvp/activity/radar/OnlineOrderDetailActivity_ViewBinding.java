/*
 * Connects the views of the order detail layout to the fields of OnlineOrderDetailActivity. The
 * constructor finds each id in the source view and casts it to the field's type.
 * Utils.findRequiredViewAsType fails on a missing id or a wrong view type, so the layout must
 * contain all twelve ids. unbind sets the same twelve fields to null and then drops the target, so
 * a second call throws IllegalStateException.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class OnlineOrderDetailActivity_ViewBinding<T extends OnlineOrderDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OnlineOrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // tv_peisong and tv_logistics are bound here even though the activity never sets their text.
    // They still have to exist in the layout.
    target.tv_peisong = Utils.findRequiredViewAsType(source, R.id.tv_peisong, "field 'tv_peisong'", TextView.class);
    target.tv_redp_amount = Utils.findRequiredViewAsType(source, R.id.tv_redp_amount, "field 'tv_redp_amount'", TextView.class);
    target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_logistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tv_logistics'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    // The layout id recycler is stored in the field recyclerView. A failed lookup reports the
    // quoted field name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_tel = null;
    target.tv_address = null;
    target.tv_peisong = null;
    target.tv_redp_amount = null;
    target.tv_dec = null;
    target.tv_no = null;
    target.tv_date = null;
    target.tv_logistics = null;
    target.tv_send = null;
    target.tv_cancel = null;
    target.recyclerView = null;

    // Clearing target marks the binding as used up, and the null check at the start of unbind
    // depends on this.
    this.target = null;
  }
}
