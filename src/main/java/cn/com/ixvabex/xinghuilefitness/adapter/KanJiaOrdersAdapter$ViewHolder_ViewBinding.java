/*
 * Binds the four row views of a KanJiaOrdersAdapter.ViewHolder from its item view, and clears them
 * again on unbind. The constructor looks up each view by id and casts it to the field's type. It
 * fails at once if a view is missing or has another type. unbind nulls the same four fields.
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

public class KanJiaOrdersAdapter$ViewHolder_ViewBinding<T extends KanJiaOrdersAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public KanJiaOrdersAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_dec2 = Utils.findRequiredViewAsType(source, R.id.tv_dec2, "field 'tv_dec2'", TextView.class);
    target.tv_buyOrOut = Utils.findRequiredViewAsType(source, R.id.tv_buyOrOut, "field 'tv_buyOrOut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.tv_name = null;
    target.tv_dec2 = null;
    target.tv_buyOrOut = null;

    this.target = null;
  }
}
