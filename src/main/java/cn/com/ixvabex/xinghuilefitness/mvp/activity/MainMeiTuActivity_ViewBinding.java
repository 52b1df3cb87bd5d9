/*
 * Connects the main layout to MainMeiTuActivity: it fills eight view fields on the activity and
 * routes taps on six views to the activity's onClick. Five views (iv_mine, tv_name, iv_chat,
 * iv_moment, iv_behavior) are both stored and clickable. rl_theme, guide_vp and vg are only
 * stored, and iv_pifu is only clickable. unbind reverses this by nulling the activity's fields,
 * detaching each listener and clearing target, after which a second call throws.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

public class MainMeiTuActivity_ViewBinding<T extends MainMeiTuActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept for each clickable view so that unbind can remove the same listener it set.
   */
  private View view2131296561;

  private View view2131297153;

  private View view2131296545;

  private View view2131296562;

  private View view2131296543;

  private View view2131296568;

  /**
   * Runs on the UI thread. findRequiredView and findRequiredViewAsType throw if an id is missing,
   * and castView throws if the view is not of the stated class, so a layout mismatch fails here.
   * The quoted descriptions only feed those errors.
   */
  @UiThread
  public MainMeiTuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_mine, "field 'iv_mine' and method 'onClick'");
    // castView checks the type before storing, so iv_mine must be a CircleImageView or a subclass
    // of it.
    target.iv_mine = Utils.castView(view, R.id.iv_mine, "field 'iv_mine'", CircleImageView.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'iv_chat' and method 'onClick'");
    target.iv_chat = Utils.castView(view, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_moment, "field 'iv_moment' and method 'onClick'");
    target.iv_moment = Utils.castView(view, R.id.iv_moment, "field 'iv_moment'", ImageView.class);
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_behavior, "field 'iv_behavior' and method 'onClick'");
    target.iv_behavior = Utils.castView(view, R.id.iv_behavior, "field 'iv_behavior'", ImageView.class);
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get no listener, so no field is kept for them here, and unbind only nulls
    // them on the target.
    target.rl_theme = Utils.findRequiredViewAsType(source, R.id.rl_theme, "field 'rl_theme'", RelativeLayout.class);
    target.guide_vp = Utils.findRequiredViewAsType(source, R.id.guide_vp, "field 'guide_vp'", ViewPager.class);
    // The activity field vg is bound to the guide_ll_point view; search the layout by
    // guide_ll_point, not by vg.
    target.vg = Utils.findRequiredViewAsType(source, R.id.guide_ll_point, "field 'vg'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_pifu, "method 'onClick'");
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the activity fields first, then the listeners. The target check throws on a second call,
   * and any override must call super.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_mine = null;
    target.tv_name = null;
    target.iv_chat = null;
    target.iv_moment = null;
    target.iv_behavior = null;
    target.rl_theme = null;
    target.guide_vp = null;
    target.vg = null;

    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;

    this.target = null;
  }
}
