/*
 * Connects the four promotion rows of SaleMenuActivity's inflated view to its onClick method, and
 * later removes those connections. The constructor looks up each row by id and keeps it in a
 * field. It then installs a DebouncingOnClickListener that passes the clicked view on to
 * target.onClick. unbind clears the target and every listener, and it works only once per binding.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class SaleMenuActivity_ViewBinding<T extends SaleMenuActivity> implements Unbinder {
  protected T target;

  /**
   * Each view field is kept only so that unbind can remove the listener installed on that view.
   */
  private View redpView;

  private View couponView;

  private View pinView;

  private View kanView;

  /**
   * findRequiredView throws when an id is missing from source, rather than returning null. Every
   * row id must therefore exist in the layout, and the description string becomes part of that
   * error message.
   */
  @UiThread
  public SaleMenuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_send_redp, "method 'onClick'");
    redpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send_coupon, "method 'onClick'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send_pin, "method 'onClick'");
    pinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send_kan, "method 'onClick'");
    kanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target was set to null by the first unbind, so any repeat call throws here before touching
    // the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    redpView.setOnClickListener(null);
    redpView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    pinView.setOnClickListener(null);
    pinView = null;
    kanView.setOnClickListener(null);
    kanView = null;
  }
}
