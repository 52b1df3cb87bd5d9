/*
 * Binds the twelve row views of a MemberAdapter.ViewHolder from its item view, and releases them
 * on unbind. Each lookup uses Utils.findRequiredViewAsType with the view's id and the field's
 * type. The lookup throws if the layout lacks the id or the view cannot be cast, so the layout and
 * the holder's field types must change together. The binding keeps the holder in target until
 * unbind. unbind nulls every field it set and then drops the holder.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class MemberAdapter$ViewHolder_ViewBinding<T extends MemberAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MemberAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_drown = Utils.findRequiredViewAsType(source, R.id.rl_drown, "field 'rl_drown'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // iv_share is looked up as a TextView; the layout's view with that id must be a TextView or
    // the cast fails.
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", TextView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
    target.ll_foot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'll_foot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding has a null target, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_drown = null;
    target.tv_name = null;
    target.tv_remark = null;
    target.tv_old_price = null;
    target.tv_price = null;
    target.tv_online = null;
    target.image = null;
    target.iv_share = null;
    target.tv_top = null;
    target.tv_type = null;
    target.tv_update = null;
    target.ll_foot = null;

    // Dropping the holder reference is also what makes a repeated unbind detectable above.
    this.target = null;
  }
}
