/*
 * Connects OrderAddActivity to its layout. The constructor finds each view by id, stores it in the
 * target's field, and puts debouncing listeners on tv_date, btn_ok and tv_select that all call
 * target.onClick. unbind clears those fields and listeners and may run only once.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class OrderAddActivity_ViewBinding<T extends OrderAddActivity> implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  protected T target;

  private View view2131297077;

  private View view2131296331;

  private View view2131297196;

  @UiThread
  public OrderAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup fail, with the quoted text naming
    // the field.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    // tv_date is both a bound field and a click source, so it is found once and then cast for the
    // field.
    view2131297077 = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view2131297077, R.id.tv_date, "field 'tv_date'", TextView.class);
    view2131297077.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_qty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'et_qty'", EditText.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.et_des = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'et_des'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    // btn_ok and tv_select are looked up only to attach listeners; the activity has no fields for
    // them.
    view2131296331 = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view2131296331.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2131297196 = Utils.findRequiredView(source, R.id.tv_select, "method 'onClick'");
    view2131297196.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_name = null;
    target.et_tel = null;
    target.tv_date = null;
    target.et_qty = null;
    target.et_amount = null;
    target.et_des = null;
    target.et_remark = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // holds target.
    view2131297077.setOnClickListener(null);
    view2131297077 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;

    this.target = null;
  }
}
