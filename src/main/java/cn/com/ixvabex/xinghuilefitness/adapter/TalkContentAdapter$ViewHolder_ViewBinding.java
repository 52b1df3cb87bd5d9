/*
 * Connects the content text and the three keyword texts of a TalkContentAdapter row to the
 * holder's fields, and releases them on unbind. Each lookup fails if its id is absent from the row
 * view or names a view that is not a TextView. Unbinding nulls all four fields and then the
 * target, so a repeat call throws.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class TalkContentAdapter$ViewHolder_ViewBinding<T extends TalkContentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TalkContentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_key1 = Utils.findRequiredViewAsType(source, R.id.tv_key1, "field 'tv_key1'", TextView.class);
    target.tv_key2 = Utils.findRequiredViewAsType(source, R.id.tv_key2, "field 'tv_key2'", TextView.class);
    target.tv_key3 = Utils.findRequiredViewAsType(source, R.id.tv_key3, "field 'tv_key3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_key1 = null;
    target.tv_key2 = null;
    target.tv_key3 = null;

    this.target = null;
  }
}
