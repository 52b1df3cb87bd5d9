/*
 * Wires the views of one article row into an ArticleListAdapter.ViewHolder and later clears them.
 * The constructor looks up twelve views by resource id inside the row's root view and assigns each
 * to the matching holder field, with the avatar view iv_mine typed as CircleImageView. unbind
 * nulls the same fields and drops the holder reference, so it works once, after construction.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

/**
 * Provides unbinding for {@link ArticleListAdapter.ViewHolder} class.
 *
 */
public class ArticleListAdapter$ViewHolder_ViewBinding<T extends ArticleListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: ButterKnife's findRequiredViewAsType throws if the id is absent from
   * source or the view is not of the requested class. The quoted field name is used in that error
   * message.
   */
  @UiThread
  public ArticleListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_ondrown = Utils.findRequiredViewAsType(source, R.id.ll_ondrown, "field 'll_ondrown'", LinearLayout.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.tv_zhuanfa = Utils.findRequiredViewAsType(source, R.id.tv_zhuanfa, "field 'tv_zhuanfa'", TextView.class);
    target.tv_pinlun = Utils.findRequiredViewAsType(source, R.id.tv_pinlun, "field 'tv_pinlun'", TextView.class);
    target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tv_del'", TextView.class);
    target.tv_dianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tv_dianzan'", TextView.class);
    target.iv_mine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'iv_mine'", CircleImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_ondrown = null;
    target.tv_share = null;
    target.tv_name = null;
    target.tv_job = null;
    target.tv_date = null;
    target.tv_head = null;
    target.tv_zhuanfa = null;
    target.tv_pinlun = null;
    target.tv_del = null;
    target.tv_dianzan = null;
    target.iv_mine = null;
    target.image = null;

    // Clearing the reference last is what lets the null check above detect repeated calls.
    this.target = null;
  }
}
