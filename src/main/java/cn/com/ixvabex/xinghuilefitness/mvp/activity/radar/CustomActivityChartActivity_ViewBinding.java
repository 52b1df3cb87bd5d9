/*
 * Wires the activity's views and click handlers from a layout view when constructed, and clears
 * them again in unbind. The four clickable views (three spinners and the right image) are kept in
 * private fields so that unbind can detach their listeners. Each listener forwards to the
 * activity's onClick, which dispatches on the view id.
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

public class CustomActivityChartActivity_ViewBinding<T extends CustomActivityChartActivity> implements Unbinder {
  protected T target;

  private View iosSpinner1View;

  private View iosSpinnerView;

  private View iosSpinner2View;

  private View imageRightView;

  /**
   * A required view missing from source, or of the wrong type, makes the Utils lookups throw with
   * the quoted field name. Each click listener is a debouncing wrapper that forwards the clicked
   * view to target.onClick.
   */
  @UiThread
  public CustomActivityChartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ll_spinner = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'll_spinner'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iosSpinner1, "field 'iosSpinner1' and method 'onClick'");
    target.iosSpinner1 = Utils.castView(view, R.id.iosSpinner1, "field 'iosSpinner1'", IosSpinner.class);
    iosSpinner1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.LineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'LineChart'", LineChart.class);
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
    // The right image is bound only for its click and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.image_right, "method 'onClick'");
    imageRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Allowed once: a second call finds target null and throws. It clears every bound field and
   * detaches each listener so the views no longer reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_spinner = null;
    target.iosSpinner1 = null;
    target.LineChart = null;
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
