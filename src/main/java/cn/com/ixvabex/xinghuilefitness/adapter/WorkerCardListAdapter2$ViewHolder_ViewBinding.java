/*
 * Binds six view fields of a WorkerCardListAdapter2.ViewHolder from an inflated row by resource
 * id: name, description, stop marker, top button, share button and avatar. unbind nulls them all.
 * The binding keeps the holder as its target until unbind, and a second unbind throws
 * IllegalStateException because the target is then null.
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

public class WorkerCardListAdapter2$ViewHolder_ViewBinding<T extends WorkerCardListAdapter2.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WorkerCardListAdapter2$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view there is not of the requested
    // type, so layout and fields must stay in step.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_jianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tv_jianjie'", TextView.class);
    target.tv_stop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tv_stop'", TextView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    // The avatar field iv_mine comes from R.id.image, not from an id matching its name.
    target.iv_mine = Utils.findRequiredViewAsType(source, R.id.image, "field 'iv_mine'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_jianjie = null;
    target.tv_stop = null;
    target.tv_top = null;
    target.tv_share = null;
    target.iv_mine = null;

    this.target = null;
  }
}
