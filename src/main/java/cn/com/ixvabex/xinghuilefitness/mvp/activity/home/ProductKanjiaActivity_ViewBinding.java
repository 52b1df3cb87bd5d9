/*
 * Binds the views of the ProductKanjiaActivity layout to the activity's fields, and routes clicks
 * on the two date labels and btn_ok to its onClick. The constructor looks up each view by id in
 * source and attaches the listeners. unbind reverses this: it nulls the fields, detaches the
 * listeners and clears target, so a second unbind fails.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class ProductKanjiaActivity_ViewBinding<T extends ProductKanjiaActivity> implements Unbinder {
  protected T target;

  /**
   * The three views that got click listeners are kept here so that unbind can detach them.
   */
  private View view2131297081;

  private View view2131297078;

  private View view2131296331;

  @UiThread
  public ProductKanjiaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw instead of returning null when an id is missing or has the
    // wrong type.
    target.sw_spot = Utils.findRequiredViewAsType(source, R.id.sw_spot, "field 'sw_spot'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onClick'");
    target.tv_date_start = Utils.castView(view, R.id.tv_date_start, "field 'tv_date_start'", TextView.class);
    view2131297081 = view;
    // The debouncing listener filters out repeated rapid clicks before forwarding the view to
    // target.onClick. The activity's own fastClick check then applies on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onClick'");
    target.tv_date_end = Utils.castView(view, R.id.tv_date_end, "field 'tv_date_end'", TextView.class);
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_price_dec = Utils.findRequiredViewAsType(source, R.id.tv_price_dec, "field 'tv_price_dec'", TextView.class);
    target.et_min = Utils.findRequiredViewAsType(source, R.id.et_min, "field 'et_min'", EditText.class);
    target.et_max = Utils.findRequiredViewAsType(source, R.id.et_max, "field 'et_max'", EditText.class);
    target.et_qty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'et_qty'", EditText.class);
    target.et_day = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'et_day'", EditText.class);
    // btn_ok is bound only for its click. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view2131296331 = view;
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
    // target is nulled at the end of this method, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sw_spot = null;
    target.tv_date_start = null;
    target.tv_date_end = null;
    target.tv_price_dec = null;
    target.et_min = null;
    target.et_max = null;
    target.et_qty = null;
    target.et_day = null;

    // Detaching the listeners drops their references to target before the stored views are
    // released.
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;

    this.target = null;
  }
}
