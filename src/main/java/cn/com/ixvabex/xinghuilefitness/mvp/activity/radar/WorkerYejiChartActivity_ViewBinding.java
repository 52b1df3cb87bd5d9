/*
 * Binds WorkerYejiChartActivity's views for ButterKnife. The constructor looks up each view in the
 * source, stores the typed view in the activity field, and attaches a debouncing click listener
 * that forwards to the activity's onClick. The clickable views are also kept here so that unbind
 * can detach their listeners, null the activity fields and drop the target.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.widget.IosSpinner;

import com.github.mikephil.charting.charts.LineChart;

public class WorkerYejiChartActivity_ViewBinding<T extends WorkerYejiChartActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already released.
   */
  protected T target;

  /**
   * Each of the four view fields keeps one clickable view so that unbind can remove its listener.
   */
  private View view2131296535;

  private View view2131296534;

  private View view2131296536;

  private View view2131296518;

  @UiThread
  public WorkerYejiChartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws at bind time, and the message names the
    // field.
    target.ll_spinner = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'll_spinner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iosSpinner1, "field 'iosSpinner1' and method 'onClick'");
    target.iosSpinner1 = Utils.castView(view, R.id.iosSpinner1, "field 'iosSpinner1'", IosSpinner.class);
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.LineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'LineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.iosSpinner, "field 'iosSpinner' and method 'onClick'");
    target.iosSpinner = Utils.castView(view, R.id.iosSpinner, "field 'iosSpinner'", IosSpinner.class);
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iosSpinner2, "field 'iosSpinner2' and method 'onClick'");
    target.iosSpinner2 = Utils.castView(view, R.id.iosSpinner2, "field 'iosSpinner2'", IosSpinner.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // image_right has no activity field; it only gets the click listener.
    view = Utils.findRequiredView(source, R.id.image_right, "method 'onClick'");
    view2131296518 = view;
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
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ll_spinner = null;
    target.iosSpinner1 = null;
    target.LineChart = null;
    target.iosSpinner = null;
    target.iosSpinner2 = null;

    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;

    this.target = null;
  }
}
