/*
 * Attaches a MomentGroupSelectAdapter.ViewHolder to the views of its row and later detaches them.
 * The constructor finds four child views of the given source view by id and puts each one in the
 * matching holder field. unbind clears those fields and the stored target, so it may run only once
 * for each binding.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class MomentGroupSelectAdapter$ViewHolder_ViewBinding<T extends MomentGroupSelectAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MomentGroupSelectAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is missing from the source
    // view or the view has a different type, so a layout that drops one of these ids fails as soon
    // as the holder is created.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_dui = Utils.findRequiredViewAsType(source, R.id.tv_dui, "field 'tv_dui'", TextView.class);
    target.rb_select = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'rb_select'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_remark = null;
    target.tv_dui = null;
    target.rb_select = null;

    this.target = null;
  }
}
