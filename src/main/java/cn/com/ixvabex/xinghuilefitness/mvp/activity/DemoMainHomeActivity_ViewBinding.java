/*
 * Links DemoMainHomeActivity to its layout: the constructor stores the activity and fills its tab
 * field from the given root view, and unbind sets that field back to null and forgets the
 * activity.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

/**
 * Binds the tab group of DemoMainHomeActivity.
 */
public class DemoMainHomeActivity_ViewBinding<T extends DemoMainHomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DemoMainHomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at once if the root has no rg_tab_group or it is not a RadioGroup, instead of leaving
    // the field null.
    target.rg_tab_group = Utils.findRequiredViewAsType(source, R.id.rg_tab_group, "field 'rg_tab_group'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rg_tab_group = null;

    this.target = null;
  }
}
