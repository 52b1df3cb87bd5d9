/*
 * Binds the name, date and avatar views of one share row into an ArticleShareAdapter.ViewHolder
 * and clears them on unbind. The holder's image field is looked up under the iv_mine id as a
 * CircleImageView. Each lookup is required and fails if the view is missing or of another type.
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

/**
 * Provides unbinding for {@link ArticleShareAdapter.ViewHolder} class.
 *
 */
public class ArticleShareAdapter$ViewHolder_ViewBinding<T extends ArticleShareAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ArticleShareAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'image'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_date = null;
    target.image = null;

    this.target = null;
  }
}
