/*
 * Fills the fragment's pager and dot-row fields from the inflated layout when constructed, and
 * nulls both again in unbind, after which the binding holds no target.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

/**
 * Binds HomeFragment's tile pager and its dot row.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or has the wrong view type, so both
    // fields are non-null from here until unbind.
    target.guide_vp = Utils.findRequiredViewAsType(source, R.id.guide_vp, "field 'guide_vp'", ViewPager.class);
    target.guide_ll_point = Utils.findRequiredViewAsType(source, R.id.guide_ll_point, "field 'guide_ll_point'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Both fields are cleared before target, so a null target means the fragment no longer holds
    // these views.
    target.guide_vp = null;
    target.guide_ll_point = null;

    this.target = null;
  }
}
