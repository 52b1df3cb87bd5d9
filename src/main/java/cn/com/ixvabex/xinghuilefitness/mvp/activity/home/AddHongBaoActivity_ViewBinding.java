/*
 * Connects AddHongBaoActivity to its layout. The constructor fills the four form fields and the
 * end-date label, and hooks listeners on the label and the commit button that forward clicks to
 * onClick. The two clickable views are kept so that unbind can detach their listeners before
 * clearing every field and the target; a second unbind throws.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

/**
 * Binds AddHongBaoActivity's form and routes the end-date and commit clicks to onClick.
 */
public class AddHongBaoActivity_ViewBinding<T extends AddHongBaoActivity> implements Unbinder {
  protected T target;

  private View tvEndDateView;

  private View tvCommitView;

  @UiThread
  public AddHongBaoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.et_qty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'et_qty'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    // The end-date label is both a field and a click target, so it is looked up once as a plain
    // View, cast for the field, and given the listener on that same view.
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date' and method 'onClick'");
    // castView throws if the view found is not a TextView, naming the field in the message.
    target.tv_end_date = Utils.castView(view, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The commit button has no field on the activity; only this binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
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

    target.rg_type = null;
    target.et_amount = null;
    target.et_qty = null;
    target.et_remark = null;
    target.tv_end_date = null;

    // Listeners hold the activity through target, so they are removed before the view references
    // are dropped.
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    this.target = null;
  }
}
