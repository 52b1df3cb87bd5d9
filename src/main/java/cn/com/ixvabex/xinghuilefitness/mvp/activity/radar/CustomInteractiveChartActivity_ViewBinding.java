/*
 * Wires the activity's layout to its fields: it looks up each view by id, stores it in the
 * matching field, and routes clicks on the three spinners and image_right to onClick through
 * debouncing listeners. unbind undoes all of this once.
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

import com.github.mikephil.charting.charts.HorizontalBarChart;

public class CustomInteractiveChartActivity_ViewBinding<T extends CustomInteractiveChartActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept here so unbind can detach their listeners.
   */
  private View iosSpinner1View;

  private View iosSpinnerView;

  private View iosSpinner2View;

  private View imageRightView;

  @UiThread
  public CustomInteractiveChartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from source or has the wrong view type.
    target.ll_spinner = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'll_spinner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iosSpinner1, "field 'iosSpinner1' and method 'onClick'");
    target.iosSpinner1 = Utils.castView(view, R.id.iosSpinner1, "field 'iosSpinner1'", IosSpinner.class);
    iosSpinner1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", HorizontalBarChart.class);
    view = Utils.findRequiredView(source, R.id.iosSpinner, "field 'iosSpinner' and method 'onClick'");
    target.iosSpinner = Utils.castView(view, R.id.iosSpinner, "field 'iosSpinner'", IosSpinner.class);
    iosSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iosSpinner2, "field 'iosSpinner2' and method 'onClick'");
    target.iosSpinner2 = Utils.castView(view, R.id.iosSpinner2, "field 'iosSpinner2'", IosSpinner.class);
    iosSpinner2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // image_right only gets a click handler and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.image_right, "method 'onClick'");
    imageRightView = view;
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_spinner = null;
    target.iosSpinner1 = null;
    target.barChart = null;
    target.iosSpinner = null;
    target.iosSpinner2 = null;

    iosSpinner1View.setOnClickListener(null);
    iosSpinner1View = null;
    iosSpinnerView.setOnClickListener(null);
    iosSpinnerView = null;
    iosSpinner2View.setOnClickListener(null);
    iosSpinner2View = null;
    imageRightView.setOnClickListener(null);
    imageRightView = null;

    this.target = null;
  }
}
