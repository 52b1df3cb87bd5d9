/*
 * Connects a MomentListAdapter.ViewHolder to the views of one inflated row. The constructor looks
 * up thirteen views by id inside the source view and stores each one in the holder's field of the
 * same role. unbind sets those fields and the stored holder back to null. unbind works once per
 * binding, because a second call finds target already null and throws.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class MomentListAdapter$ViewHolder_ViewBinding<T extends MomentListAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields were filled. It is non-null from the constructor until unbind runs,
   * and unbind uses null here to detect a repeated call.
   */
  protected T target;

  @UiThread
  public MomentListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given view type. The quoted text
    // names the field in the error raised when it does not.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tv_del'", TextView.class);
    target.tv_dianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tv_dianzan'", TextView.class);
    target.ll_comments = Utils.findRequiredViewAsType(source, R.id.ll_comments, "field 'll_comments'", LinearLayout.class);
    target.iv_sanjiao = Utils.findRequiredViewAsType(source, R.id.iv_sanjiao, "field 'iv_sanjiao'", ImageView.class);
    target.iv_pinglun = Utils.findRequiredViewAsType(source, R.id.iv_pinglun, "field 'iv_pinglun'", ImageView.class);
    // The view with id recycler goes into the holder's recyclerView field; the id and the field
    // name differ.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.ry_1 = Utils.findRequiredViewAsType(source, R.id.ry_1, "field 'ry_1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_all = null;
    target.tv_date = null;
    target.tv_share = null;
    target.tv_del = null;
    target.tv_dianzan = null;
    target.ll_comments = null;
    target.iv_sanjiao = null;
    target.iv_pinglun = null;
    target.recyclerView = null;
    target.ry_1 = null;

    // Dropping the reference marks this binding as cleared.
    this.target = null;
  }
}
