/*
 * Binds ThemeSetActivity's views and clicks. The constructor fills six view fields on the target
 * by id. For the tv_right, rl_theme and ll_theme views it also installs DebouncingOnClickListener
 * instances that forward to target.onClick. unbind reverses both steps by nulling the target's
 * fields and removing the three listeners; a second call throws IllegalStateException.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

public class ThemeSetActivity_ViewBinding<T extends ThemeSetActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold only the clickable views, so unbind can detach their listeners.
   * ll_theme has no matching field on the target and is kept only here.
   */
  private View tvRightView;

  private View rlThemeView;

  private View llThemeView;

  @UiThread
  public ThemeSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tv_right and rl_theme are both fields and click sources. Each is looked up once with
    // findRequiredView and then cast with castView, which fails if the view is not a TextView or a
    // RelativeLayout respectively.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // For views that take no clicks, findRequiredViewAsType does the lookup and the cast in one
    // call.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_mine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'iv_mine'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_theme, "field 'rl_theme' and method 'onClick'");
    target.rl_theme = Utils.castView(view, R.id.rl_theme, "field 'rl_theme'", RelativeLayout.class);
    rlThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.guide_vp = Utils.findRequiredViewAsType(source, R.id.guide_vp, "field 'guide_vp'", ViewPager.class);
    // The field vg is bound to the guide_ll_point id; the two names do not match.
    target.vg = Utils.findRequiredViewAsType(source, R.id.guide_ll_point, "field 'vg'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_theme, "method 'onClick'");
    llThemeView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any other cleanup, so the guard above rejects a repeat call. The
    // local copy is still used to null the activity's fields below.
    this.target = null;

    target.tv_right = null;
    target.tv_name = null;
    target.iv_mine = null;
    target.rl_theme = null;
    target.guide_vp = null;
    target.vg = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlThemeView.setOnClickListener(null);
    rlThemeView = null;
    llThemeView.setOnClickListener(null);
    llThemeView = null;
  }
}
