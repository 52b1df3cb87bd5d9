/*
 * Fills six view fields of the activity and sets debouncing click listeners on the edit-remark and
 * add-order views, keeping those two views so unbind can remove the listeners. unbind nulls the
 * fields, removes the listeners and then clears target, after which a second unbind throws.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds CustomBehaviorActivity's header, tabs and pager, and routes the edit-remark and
 * add-order clicks to onClick.
 */
public class CustomBehaviorActivity_ViewBinding<T extends CustomBehaviorActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind; the activity has no field for this view.
   */
  private View tvEditRemarkView;

  private View tvAddOrderView;

  @UiThread
  public CustomBehaviorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Looked up untyped because only setOnClickListener is needed; the description names the
    // method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_edit_remark, "method 'onClick'");
    tvEditRemarkView = view;
    // The debouncing listener passes a click on to doClick and drops further clicks that arrive
    // right after one it has already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_order, "method 'onClick'");
    tvAddOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_remark = null;
    target.slidingTabs = null;
    target.viewpager = null;

    // Removing the listeners cuts the link from these views back to the activity through the
    // captured target.
    tvEditRemarkView.setOnClickListener(null);
    tvEditRemarkView = null;
    tvAddOrderView.setOnClickListener(null);
    tvAddOrderView = null;

    this.target = null;
  }
}
