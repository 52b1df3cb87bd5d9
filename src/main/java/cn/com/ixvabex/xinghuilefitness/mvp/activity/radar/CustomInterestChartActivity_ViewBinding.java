/*
 * Connects the activity's views and clicks. The constructor looks up each required view in source,
 * stores it in the target's fields, and gives the three spinners and the right image a debouncing
 * listener that forwards to target.onClick. unbind undoes this by nulling the fields and detaching
 * the listeners, and works only once.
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

public class CustomInterestChartActivity_ViewBinding<T extends CustomInterestChartActivity> implements Unbinder {
  protected T target;

  /**
   * These keep the clicked views so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View view2131296535;

  private View view2131296534;

  private View view2131296536;

  private View view2131296518;

  @UiThread
  public CustomInterestChartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or of the wrong type makes binding fail with a message
    // naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.ll_spinner = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'll_spinner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iosSpinner1, "field 'iosSpinner1' and method 'onClick'");
    target.iosSpinner1 = Utils.castView(view, R.id.iosSpinner1, "field 'iosSpinner1'", IosSpinner.class);
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    view = Utils.findRequiredView(source, R.id.iosSpinner, "field 'iosSpinner' and method 'onClick'");
    target.iosSpinner = Utils.castView(view, R.id.iosSpinner, "field 'iosSpinner'", IosSpinner.class);
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iosSpinner2, "field 'iosSpinner2' and method 'onClick'");
    target.iosSpinner2 = Utils.castView(view, R.id.iosSpinner2, "field 'iosSpinner2'", IosSpinner.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // image_right gets no field on the target, only the click listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.image_right, "method 'onClick'");
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ll_spinner = null;
    target.iosSpinner1 = null;
    target.pieChart = null;
    target.iosSpinner = null;
    target.iosSpinner2 = null;

    // Detaching the listeners drops their references to the target, so the views no longer call
    // into the activity after unbinding.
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
