/*
 * Assigns TiXianLogActivity's three view fields from views found by id in a source view, and
 * clears them again on unbind. The constructor fails through Utils.findRequiredViewAsType when an
 * id is missing or the view has another type.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.flyco.tablayout.SlidingTabLayout;

public class TiXianLogActivity_ViewBinding<T extends TiXianLogActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TiXianLogActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_amount = null;
    target.slidingTabs = null;
    target.viewpager = null;

    this.target = null;
  }
}
