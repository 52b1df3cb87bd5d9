/*
 * Butter Knife binding for the comment row holder: the constructor fills its four view fields by
 * id from the row view, and unbind sets them back to null. findRequiredViewAsType fails with a
 * message naming the field if an id is missing or has the wrong type. unbind works only once.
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

public class CommentsAdapter$ViewHolder_ViewBinding<T extends CommentsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // The image field is bound from R.id.iv_mine.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'image'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_content = null;
    target.tv_date = null;
    target.image = null;

    // Clearing target is how a later unbind knows the bindings are already gone.
    this.target = null;
  }
}
