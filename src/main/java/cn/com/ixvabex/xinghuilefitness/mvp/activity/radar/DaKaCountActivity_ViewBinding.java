/*
 * Binds the activity's views from a root view, sends clicks on four of them to the activity's
 * onClick, and undoes both in unbind. Every lookup is required and fails with the quoted field
 * description if the view is missing or has the wrong type. The four clickable views are kept in
 * fields so that unbind can remove their listeners.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.widget.IosSpinner;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class DaKaCountActivity_ViewBinding<T extends DaKaCountActivity> implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  protected T target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View view2131755338;

  private View view2131755449;

  private View view2131755452;

  private View view2131755614;

  @UiThread
  public DaKaCountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_month_day, "field 'mTextMonthDay' and method 'onClick'");
    target.mTextMonthDay = Utils.castView(view, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    view2131755614 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, in addition to the activity's own
    // fastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTextYear'", TextView.class);
    target.mTextLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTextLunar'", TextView.class);
    target.mTextCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTextCurrentDay'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mRelativeTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'mRelativeTool'", RelativeLayout.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.ll_spinner = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'll_spinner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iosSpinner, "field 'iosSpinner1' and method 'onClick'");
    target.iosSpinner1 = Utils.castView(view, R.id.iosSpinner, "field 'iosSpinner1'", IosSpinner.class);
    view2131755449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iosSpinner2, "field 'iosSpinner2' and method 'onClick'");
    target.iosSpinner2 = Utils.castView(view, R.id.iosSpinner2, "field 'iosSpinner2'", IosSpinner.class);
    view2131755452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // fl_current is bound only for its click, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.fl_current, "method 'onClick'");
    view2131755338 = view;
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

    // After these lines the activity's view fields are null, so any later use of them throws
    // NullPointerException.
    target.mTextMonthDay = null;
    target.mTextYear = null;
    target.mTextLunar = null;
    target.mTextCurrentDay = null;
    target.mCalendarView = null;
    target.mRelativeTool = null;
    target.mCalendarLayout = null;
    target.ll_spinner = null;
    target.iosSpinner1 = null;
    target.iosSpinner2 = null;
    target.recyclerView = null;

    // Each listener is removed before its reference is dropped, so these views stop calling back
    // into the activity.
    view2131755614.setOnClickListener(null);
    view2131755614 = null;
    view2131755449.setOnClickListener(null);
    view2131755449 = null;
    view2131755452.setOnClickListener(null);
    view2131755452 = null;
    view2131755338.setOnClickListener(null);
    view2131755338 = null;

    this.target = null;
  }
}
