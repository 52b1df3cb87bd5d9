/*
 * Binds SendCouponActivity's views and click handlers through ButterKnife. The constructor finds
 * each required view in source by id, casts it to the field's type and stores the three clickable
 * views so unbind can detach their listeners later. Each listener is a DebouncingOnClickListener
 * that forwards the click to target.onClick. unbind clears the view fields, removes and drops the
 * click listeners and nulls target, so a second call throws IllegalStateException.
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

public class SendCouponActivity_ViewBinding<T extends SendCouponActivity> implements Unbinder {
  protected T target;

  private View weixinView;

  private View blogView;

  private View phoneView;

  @UiThread
  public SendCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails when its id is missing from the bound layout, so every id named
    // here must exist in activity_send_coupon.
    target.iv_headImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'iv_headImg'", ImageView.class);
    target.tv_work = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tv_work'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.ll_qrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'll_qrcode'", LinearLayout.class);
    View view;
    // All three share buttons go to the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_to_weixin, "method 'onClick'");
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_blog, "method 'onClick'");
    blogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_phone, "method 'onClick'");
    phoneView = view;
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

    target.iv_headImg = null;
    target.tv_work = null;
    target.image = null;
    target.tv_name = null;
    target.tv_type = null;
    target.tv_price = null;
    target.tv_old_price = null;
    target.iv_qrcode = null;
    target.ll_qrcode = null;

    weixinView.setOnClickListener(null);
    weixinView = null;
    blogView.setOnClickListener(null);
    blogView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;

    this.target = null;
  }
}
