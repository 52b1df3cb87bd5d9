/*
 * Binds the name, remark and image views of a CustomTagDetailAdapter row into its holder by id.
 * unbind clears all three and the target, and a second call throws because the target is then
 * null.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class CustomTagDetailAdapter$ViewHolder_ViewBinding<T extends CustomTagDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CustomTagDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_remark = null;
    target.image = null;

    // Clearing target last is what lets the check above detect a repeated unbind.
    this.target = null;
  }
}
