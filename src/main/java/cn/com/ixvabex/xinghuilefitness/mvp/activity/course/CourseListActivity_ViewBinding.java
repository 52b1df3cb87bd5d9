/*
 * Connects a CourseListActivity to its layout. The constructor finds image_right, indicator and
 * viewpager inside source, stores them on the activity, and routes clicks on image_right to the
 * activity's onClick; unbind reverses each of these steps. A binding can be used only once,
 * because unbind ends by clearing target and a repeat call throws.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.widget.TabPageIndicator;

public class CourseListActivity_ViewBinding<T extends CourseListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener, whose anonymous class captures target and would
   * otherwise keep the activity reachable from the view.
   */
  private View view2131296518;

  @UiThread
  public CourseListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this view, the lookup throws IllegalStateException quoting this
    // description.
    view = Utils.findRequiredView(source, R.id.image_right, "field 'image_right' and method 'onClick'");
    target.image_right = Utils.castView(view, R.id.image_right, "field 'image_right'", ImageView.class);
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_right = null;
    target.indicator = null;
    target.viewpager = null;

    view2131296518.setOnClickListener(null);
    view2131296518 = null;

    this.target = null;
  }
}
