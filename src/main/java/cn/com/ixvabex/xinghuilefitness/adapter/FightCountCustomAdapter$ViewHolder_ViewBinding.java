/*
 * Binds the six view fields of a FightCountCustomAdapter.ViewHolder by resource id and clears them
 * again on unbind; each binding object can be released only once.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

public class FightCountCustomAdapter$ViewHolder_ViewBinding<T extends FightCountCustomAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FightCountCustomAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A view with this id that is missing or is not a CircleImageView makes ButterKnife throw,
    // with the field name in its message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", TextView.class);
    target.tv_dec2 = Utils.findRequiredViewAsType(source, R.id.tv_dec2, "field 'tv_dec2'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once the target is cleared, any further unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.tv_name = null;
    target.tv_date = null;
    target.tv_dec = null;
    target.tv_dec2 = null;
    target.tv_status = null;

    this.target = null;
  }
}
