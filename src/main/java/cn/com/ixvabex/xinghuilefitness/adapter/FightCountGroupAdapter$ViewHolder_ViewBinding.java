/*
 * Binds the six view fields of a FightCountGroupAdapter.ViewHolder to the views under a row and
 * later clears them. The constructor stores the holder and fills each field with
 * Utils.findRequiredViewAsType, which fails if a view id is absent from the source or has another
 * type. unbind must come after construction and can succeed only once.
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

public class FightCountGroupAdapter$ViewHolder_ViewBinding<T extends FightCountGroupAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FightCountGroupAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_buyOrOut = Utils.findRequiredViewAsType(source, R.id.tv_buyOrOut, "field 'tv_buyOrOut'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", TextView.class);
    target.tv_dec2 = Utils.findRequiredViewAsType(source, R.id.tv_dec2, "field 'tv_dec2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws, so the bindings can be cleared only
    // a single time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.tv_name = null;
    target.tv_buyOrOut = null;
    target.tv_date = null;
    target.tv_dec = null;
    target.tv_dec2 = null;

    // Nulling target is what makes the check above fail on a second call.
    this.target = null;
  }
}
