/*
 * Binds CouponAddActivity's views from a root view and wires up their clicks. The constructor
 * looks up each view by id, casts it to its field type and stores it on the activity. For the
 * image, both date texts and the save button, it also installs a DebouncingOnClickListener that
 * forwards to the activity's onClick. Each clickable view is kept in a field so unbind() can
 * remove its listener later. unbind() nulls the activity's view fields, detaches the four
 * listeners and drops the target; a second call throws IllegalStateException.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class CouponAddActivity_ViewBinding<T extends CouponAddActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind() can clear the image view's click listener.
   */
  private View view2131296511;

  private View view2131297081;

  private View view2131297078;

  private View view2131296331;

  @UiThread
  public CouponAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed form fail with the given description if the id is not in the
    // layout, so every bound id must exist there.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onClick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    view2131296511 = view;
    // The debouncing listener filters rapid repeat taps before onClick runs, on top of the
    // activity's own fastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onClick'");
    target.tv_date_start = Utils.castView(view, R.id.tv_date_start, "field 'tv_date_start'", TextView.class);
    view2131297081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onClick'");
    target.tv_date_end = Utils.castView(view, R.id.tv_date_end, "field 'tv_date_end'", TextView.class);
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    view2131296331 = view;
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
    // The target is null only after a previous unbind, so this guard makes unbind usable once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_name = null;
    target.image = null;
    target.tv_date_start = null;
    target.tv_date_end = null;
    target.et_remark = null;
    target.btn_ok = null;

    // Listeners are detached before the views are released, so no click can reach an unbound
    // activity.
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;

    this.target = null;
  }
}
