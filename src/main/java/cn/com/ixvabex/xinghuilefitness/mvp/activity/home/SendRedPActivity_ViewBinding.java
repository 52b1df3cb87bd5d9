/*
 * Connects SendRedPActivity to its layout by looking up the four view fields and the three share
 * buttons in the source view. Each button gets a DebouncingOnClickListener that forwards the click
 * to target.onClick, which then dispatches on the view id. The button views are kept in fields
 * only so that unbind can detach their listeners and then drop every reference.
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

public class SendRedPActivity_ViewBinding<T extends SendRedPActivity> implements Unbinder {
  /**
   * Stays non-null while bindings are live; unbind sets it to null to mark them cleared.
   */
  protected T target;

  private View view2131297223;

  private View view2131297221;

  private View view2131297222;

  @UiThread
  public SendRedPActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted field name appears in that message.
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.ll_qrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'll_qrcode'", LinearLayout.class);
    // All three buttons forward to the same onClick method.
    view = Utils.findRequiredView(source, R.id.tv_to_weixin, "method 'onClick'");
    view2131297223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_blog, "method 'onClick'");
    view2131297221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_phone, "method 'onClick'");
    view2131297222 = view;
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
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_remark = null;
    target.tv_amount = null;
    target.iv_qrcode = null;
    target.ll_qrcode = null;

    // Listeners are removed before the references are dropped so the buttons no longer point back
    // at the activity.
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;

    this.target = null;
  }
}
