/*
 * Binds the four views of a comment row into an ArticleCommentsAdapter.ViewHolder by id and clears
 * them again on unbind; the constructor must run before unbind, and unbind may run only once.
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

public class ArticleCommentsAdapter$ViewHolder_ViewBinding<T extends ArticleCommentsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ArticleCommentsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing in source or the view is not of the given class, so
    // a mismatched row layout fails when the holder is created.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'image'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_name = null;
    target.tv_content = null;
    target.tv_date = null;
    target.image = null;

    this.target = null;
  }
}
