/*
 * Fills the activity's indicator and viewpager fields from the given root view, and unbind sets
 * both back to null. Each binding object serves one bind and one unbind.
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
 * Binds the tab indicator and the pager of PosterSelectListActivity.
 */
public class PosterSelectListActivity_ViewBinding<T extends PosterSelectListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PosterSelectListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the view is missing or has another type, so the layout must hold both
    // ids with matching classes.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicator = null;
    target.viewpager = null;

    this.target = null;
  }
}
