/*
 * Copies the pager and tab indicator out of the inflated layout into the activity's fields in the
 * constructor, and clears them again in unbind so the activity no longer points at those views.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.widget.TabPageIndicator;

/**
 * Binds the pager and the tab indicator of TabFragmentTestActivity.
 */
public class TabFragmentTestActivity_ViewBinding<T extends TabFragmentTestActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TabFragmentTestActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description string is used only in the exception raised when the id is absent or the
    // view has the wrong class.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.indicator = null;

    this.target = null;
  }
}
