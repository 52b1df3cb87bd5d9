/*
 * Looks up the group and tag text views of a CustomTagAdapter row by id and stores them into the
 * holder. unbind nulls both fields and the target, and throws if the target is already cleared.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class CustomTagAdapter$ViewHolder_ViewBinding<T extends CustomTagAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CustomTagAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_group = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tv_group'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_group = null;
    target.tv_tag = null;

    this.target = null;
  }
}
