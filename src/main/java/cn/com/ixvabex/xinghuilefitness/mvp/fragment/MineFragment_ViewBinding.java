/*
 * Binds MineFragment's views with Butter Knife. The constructor finds each required view by id in
 * source and stores it in the fragment's field. For the eleven clickable views it also attaches a
 * debouncing listener that routes the click to the fragment's onClick(View). Those views are
 * remembered here so unbind() can detach their listeners. unbind() then nulls all fourteen
 * fragment fields it assigned and clears target, so it works only once per construction.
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

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * The bound fragment. unbind() sets it to null, and a null value means the binding is already
   * released.
   */
  protected T target;

  /**
   * These eleven views are kept only so unbind() can remove their listeners. Each listener
   * captures the fragment, so dropping them breaks the link from the views back to it.
   */
  private View workCardClick;

  private View couponClick;

  private View productClick;

  private View webClick;

  private View tagClick;

  private View speechClick;

  private View shopClick;

  private View roleClick;

  private View tixianClick;

  private View loginOutClick;

  private View loginOutWxClick;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Display-only views are found and cast in one step, with no listener.
    target.tv_version_code = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tv_version_code'", TextView.class);
    target.tv_mine_company = Utils.findRequiredViewAsType(source, R.id.tv_mine_company, "field 'tv_mine_company'", TextView.class);
    target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    target.riv_head_personal = Utils.findRequiredViewAsType(source, R.id.riv_head_personal, "field 'riv_head_personal'", CircleImageView.class);
    // The same View object becomes both the fragment's typed field and the reference kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.ll_workCard, "field 'll_workCard' and method 'onClick'");
    target.ll_workCard = Utils.castView(view, R.id.ll_workCard, "field 'll_workCard'", LinearLayout.class);
    workCardClick = view;
    // The debouncing listener ignores a click that comes while an earlier one is still being
    // dispatched, which guards against a double tap firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners call the same onClick, so the fragment branches on the clicked view's id.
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
    // tv_tixian is a TextView rather than a LinearLayout, but it is bound the same way: a typed
    // field plus click forwarding.
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tv_tixian' and method 'onClick'");
    target.tv_tixian = Utils.castView(view, R.id.tv_tixian, "field 'tv_tixian'", TextView.class);
    tixianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_id is stored for display only. unbind() clears its field but has no listener to remove
    // for it.
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    // The logout rows are bound for clicks only, with no fragment field, so this class keeps the
    // only reference to them.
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
    // Calling unbind() a second time hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field stops the fragment from holding views of a destroyed hierarchy.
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
    target.tv_tixian = null;
    target.tv_id = null;

    // Listeners are cleared before the references are dropped. The views are non-null here only
    // because the constructor set them all.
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
    tixianClick.setOnClickListener(null);
    tixianClick = null;
    loginOutClick.setOnClickListener(null);
    loginOutClick = null;
    loginOutWxClick.setOnClickListener(null);
    loginOutWxClick = null;

    // Clearing target last is what arms the already-cleared check for later calls.
    this.target = null;
  }
}
