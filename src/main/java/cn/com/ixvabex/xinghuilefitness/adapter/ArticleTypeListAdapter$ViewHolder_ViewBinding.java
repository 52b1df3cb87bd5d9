/*
 * Binds the tv_name and tv_dui text views of one article type row into an
 * ArticleTypeListAdapter.ViewHolder, each required and typed as TextView. unbind clears them and
 * throws if called again after the holder reference was dropped.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

/**
 * Provides unbinding for {@link ArticleTypeListAdapter.ViewHolder} class.
 *
 */
public class ArticleTypeListAdapter$ViewHolder_ViewBinding<T extends ArticleTypeListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ArticleTypeListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_dui = Utils.findRequiredViewAsType(source, R.id.tv_dui, "field 'tv_dui'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_dui = null;

    this.target = null;
  }
}
