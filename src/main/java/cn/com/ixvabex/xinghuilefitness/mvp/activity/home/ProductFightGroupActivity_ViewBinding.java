/*
 * Connects the activity's annotated fields and its onClick method to views under the given layout
 * root. The constructor looks up each id, stores the view in the target's field and, for the two
 * date labels and the OK button, attaches a DebouncingOnClickListener that forwards to
 * target.onClick. Those three views are also kept here, so unbind can detach their listeners and
 * then clear every field.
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

public class ProductFightGroupActivity_ViewBinding<T extends ProductFightGroupActivity> implements Unbinder {
  /**
   * Activity being bound; null once unbind has run.
   */
  protected T target;

  /**
   * Start-date label, kept so unbind can remove its click listener.
   */
  private View view2131297081;

  /**
   * End-date label, kept so unbind can remove its click listener.
   */
  private View view2131297078;

  /**
   * OK button, kept so unbind can remove its click listener.
   */
  private View view2131296331;

  @UiThread
  public ProductFightGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is missing from the layout or the view has a different
    // type.
    target.sw_spot = Utils.findRequiredViewAsType(source, R.id.sw_spot, "field 'sw_spot'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onClick'");
    target.tv_date_start = Utils.castView(view, R.id.tv_date_start, "field 'tv_date_start'", TextView.class);
    view2131297081 = view;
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
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_qty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'et_qty'", EditText.class);
    target.et_day = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'et_day'", EditText.class);
    // The OK button has no field in the activity; only its click is bound.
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
    // A second unbind call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sw_spot = null;
    target.tv_date_start = null;
    target.tv_date_end = null;
    target.tv_price_dec = null;
    target.et_price = null;
    target.et_qty = null;
    target.et_day = null;

    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;

    this.target = null;
  }
}
