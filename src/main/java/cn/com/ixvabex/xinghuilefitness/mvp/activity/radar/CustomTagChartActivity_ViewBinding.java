/*
 * Binds CustomTagChartActivity's views from a root view and routes clicks on the three spinners
 * and the right-hand image to the activity's onClick. Each required lookup throws if the id is
 * absent or the view has another type, using the given field description in the message. unbind
 * undoes the work and may run only once.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.widget.IosSpinner;

import com.github.mikephil.charting.charts.PieChart;

public class CustomTagChartActivity_ViewBinding<T extends CustomTagChartActivity> implements Unbinder {
  protected T target;

  /**
   * These view references are kept only so unbind can detach their click listeners.
   */
  private View iosSpinner1View;

  private View iosSpinnerView;

  private View iosSpinner2View;

  private View imageRightView;

  @UiThread
  public CustomTagChartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.ll_spinner = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'll_spinner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iosSpinner1, "field 'iosSpinner1' and method 'onClick'");
    target.iosSpinner1 = Utils.castView(view, R.id.iosSpinner1, "field 'iosSpinner1'", IosSpinner.class);
    iosSpinner1View = view;
    // The debouncing listener ignores clicks that arrive back to back, ahead of the activity's own
    // fastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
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
    // image_right has no field; only its click is bound, which the activity turns into a refresh.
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
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ll_spinner = null;
    target.iosSpinner1 = null;
    target.pieChart = null;
    target.iosSpinner = null;
    target.iosSpinner2 = null;

    // Detaching the listeners drops their hold on the activity through the captured target.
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
