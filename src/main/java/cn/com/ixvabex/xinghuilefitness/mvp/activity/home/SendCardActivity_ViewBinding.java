/*
 * Wires a send-card screen's layout views to the fields and click handler of a SendCardActivity,
 * and later releases them. The constructor looks up each view by resource id under a root view,
 * stores nine of them in the activity's fields, and sends clicks on nine views to the activity's
 * single onClick method. The views that carry listeners are also kept in this object's own fields
 * so that unbind can detach them. unbind is meant to be called once after construction, and a
 * second call throws.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class SendCardActivity_ViewBinding<T extends SendCardActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds a view that got a click listener, so unbind can remove the listener
   * later, even for views the activity has no field for.
   */
  private View tvRightView;

  private View tvRight2View;

  private View imageView;

  private View tvHuantuView;

  private View tvEditView;

  private View tvHuanView;

  private View tvToWeixinView;

  private View tvToBlogView;

  private View tvToPhoneView;

  /**
   * Every lookup here is required. A missing id or a view of the wrong class throws during
   * construction, so a layout without any of these ids cannot be bound.
   */
  @UiThread
  public SendCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that Butter Knife builds when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // All nine listeners call the same target.onClick(v), so the activity must tell the clicks
    // apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right2, "field 'tv_right2' and method 'onClick'");
    target.tv_right2 = Utils.castView(view, R.id.tv_right2, "field 'tv_right2'", TextView.class);
    tvRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onClick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views get no click listener, so the lookup and the cast are done in one call and
    // no reference is kept here.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_huantu, "field 'tv_huantu' and method 'onClick'");
    target.tv_huantu = Utils.castView(view, R.id.tv_huantu, "field 'tv_huantu'", TextView.class);
    tvHuantuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.ll_qrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'll_qrcode'", LinearLayout.class);
    // From here on the views only forward clicks. The activity has no field for them, so these
    // local fields are the only references this binding keeps.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huan, "method 'onClick'");
    tvHuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_weixin, "method 'onClick'");
    tvToWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_blog, "method 'onClick'");
    tvToBlogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_phone, "method 'onClick'");
    tvToPhoneView = view;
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
    // target is nulled at the end of unbind, so this check is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields stops it from holding views from its layout after unbinding.
    target.tv_right = null;
    target.tv_right2 = null;
    target.image = null;
    target.tv_name = null;
    target.tv_tel = null;
    target.tv_shop_name = null;
    target.tv_huantu = null;
    target.iv_qrcode = null;
    target.ll_qrcode = null;

    // Each listener is an anonymous class that captures target. Removing the listeners stops the
    // views from keeping the activity reachable.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvRight2View.setOnClickListener(null);
    tvRight2View = null;
    imageView.setOnClickListener(null);
    imageView = null;
    tvHuantuView.setOnClickListener(null);
    tvHuantuView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvHuanView.setOnClickListener(null);
    tvHuanView = null;
    tvToWeixinView.setOnClickListener(null);
    tvToWeixinView = null;
    tvToBlogView.setOnClickListener(null);
    tvToBlogView = null;
    tvToPhoneView.setOnClickListener(null);
    tvToPhoneView = null;

    // This comes last because the null value is the marker that the guard at the top checks on any
    // later call.
    this.target = null;
  }
}
