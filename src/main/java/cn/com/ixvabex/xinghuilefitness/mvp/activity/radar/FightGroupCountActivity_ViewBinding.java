/*
 * Fills the slidingTabs and viewpager fields of FightGroupCountActivity from its layout, and
 * clears both again on unbind.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds the tab strip and the pager of FightGroupCountActivity.
 */
public class FightGroupCountActivity_ViewBinding<T extends FightGroupCountActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FightGroupCountActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing from source or the view has another
    // type; no click listeners are set here.
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once: afterwards target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slidingTabs = null;
    target.viewpager = null;

    this.target = null;
  }
}
