/*
 * Binds the three view fields of a WorkerCarSelectListAdapter.ViewHolder to views in an inflated
 * row, looked up by resource id, and nulls them again in unbind. The binding holds the holder as
 * its target until unbind runs.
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

public class WorkerCarSelectListAdapter$ViewHolder_ViewBinding<T extends WorkerCarSelectListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WorkerCarSelectListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_jianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tv_jianjie'", TextView.class);
    // The avatar field iv_mine is looked up under R.id.image, so the layout must carry a
    // CircleImageView with that id.
    target.iv_mine = Utils.findRequiredViewAsType(source, R.id.image, "field 'iv_mine'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once: the first call clears the target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_jianjie = null;
    target.iv_mine = null;

    this.target = null;
  }
}
