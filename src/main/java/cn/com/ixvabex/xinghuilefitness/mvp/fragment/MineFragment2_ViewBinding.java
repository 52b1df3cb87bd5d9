/*
 * Connects MineFragment2's views to its fields and click handling with Butter Knife. The
 * constructor looks up each view by id in the inflated source view and stores it on the target.
 * For each clickable view it also attaches a debouncing listener that forwards the click to the
 * fragment's single onClick(View) method. Ten clickable views are kept here so that unbind() can
 * later detach their listeners and null every field it set. The constructor runs once, and
 * unbind() may run only once after it.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

public class MineFragment2_ViewBinding<T extends MineFragment2> implements Unbinder {
  /**
   * The fragment being bound, kept so unbind() can clear its fields. unbind() sets it to null to
   * mark the binding as released, and that is what its second-call check tests.
   */
  protected T target;

  /**
   * Each of these ten fields holds a clicked view only so unbind() can remove its listener. The
   * listeners capture the target, so a listener left attached keeps the fragment reachable from
   * the view.
   */
  private View workCardClick;

  private View couponClick;

  private View productClick;

  private View webClick;

  private View tagClick;

  private View speechClick;

  private View shopClick;

  private View roleClick;

  private View loginOutClick;

  private View loginOutWxClick;

  @UiThread
  public MineFragment2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These four display views are only stored and get no click handling.
    target.tv_version_code = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tv_version_code'", TextView.class);
    target.tv_mine_company = Utils.findRequiredViewAsType(source, R.id.tv_mine_company, "field 'tv_mine_company'", TextView.class);
    target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    target.riv_head_personal = Utils.findRequiredViewAsType(source, R.id.riv_head_personal, "field 'riv_head_personal'", CircleImageView.class);
    // Each clickable view is found once as a plain View, cast for the fragment's typed
    // LinearLayout field, and the same View is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_workCard, "field 'll_workCard' and method 'onClick'");
    target.ll_workCard = Utils.castView(view, R.id.ll_workCard, "field 'll_workCard'", LinearLayout.class);
    workCardClick = view;
    // Butter Knife's debouncing listener suppresses a further click that arrives before the first
    // one has finished dispatching, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares the fragment's onClick, which has to tell them apart by the
        // id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon' and method 'onClick'");
    target.ll_coupon = Utils.castView(view, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    couponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_product, "field 'll_product' and method 'onClick'");
    target.ll_product = Utils.castView(view, R.id.ll_product, "field 'll_product'", LinearLayout.class);
    productClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_web, "field 'll_web' and method 'onClick'");
    target.ll_web = Utils.castView(view, R.id.ll_web, "field 'll_web'", LinearLayout.class);
    webClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tag, "field 'll_tag' and method 'onClick'");
    target.ll_tag = Utils.castView(view, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
    tagClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_speech, "field 'll_speech' and method 'onClick'");
    target.ll_speech = Utils.castView(view, R.id.ll_speech, "field 'll_speech'", LinearLayout.class);
    speechClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'll_shop' and method 'onClick'");
    target.ll_shop = Utils.castView(view, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
    shopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_role, "field 'll_role' and method 'onClick'");
    target.ll_role = Utils.castView(view, R.id.ll_role, "field 'll_role'", LinearLayout.class);
    roleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two logout rows have no field on the fragment, so only the click is bound. This class
    // holds the only reference used to unbind them.
    view = Utils.findRequiredView(source, R.id.ll_login_out, "method 'onClick'");
    loginOutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_out_wx, "method 'onClick'");
    loginOutWxClick = view;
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
    // A second unbind() finds target already null and throws, instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment outlive its view hierarchy without holding the old
    // views.
    target.tv_version_code = null;
    target.tv_mine_company = null;
    target.tv_mine_name = null;
    target.riv_head_personal = null;
    target.ll_workCard = null;
    target.ll_coupon = null;
    target.ll_product = null;
    target.ll_web = null;
    target.ll_tag = null;
    target.ll_speech = null;
    target.ll_shop = null;
    target.ll_role = null;

    // Listeners are removed before the references are dropped. Each view is non-null here as long
    // as the constructor completed.
    workCardClick.setOnClickListener(null);
    workCardClick = null;
    couponClick.setOnClickListener(null);
    couponClick = null;
    productClick.setOnClickListener(null);
    productClick = null;
    webClick.setOnClickListener(null);
    webClick = null;
    tagClick.setOnClickListener(null);
    tagClick = null;
    speechClick.setOnClickListener(null);
    speechClick = null;
    shopClick.setOnClickListener(null);
    shopClick = null;
    roleClick.setOnClickListener(null);
    roleClick = null;
    loginOutClick.setOnClickListener(null);
    loginOutClick = null;
    loginOutWxClick.setOnClickListener(null);
    loginOutWxClick = null;

    // Clearing target last makes the check at the top fail on any later call.
    this.target = null;
  }
}
