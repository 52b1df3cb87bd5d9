/*
 * Attaches click listeners to ReserveMenuActivity's three reservation rows. The constructor finds
 * each required view, forwards its clicks to the activity's onClick through a debouncing listener,
 * and keeps the view in a field. unbind later removes those listeners and drops the views and the
 * activity; it may run only once.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class ReserveMenuActivity_ViewBinding<T extends ReserveMenuActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View view2131296893;

  private View view2131296894;

  private View view2131296895;

  @UiThread
  public ReserveMenuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_reserve_class, "method 'onClick'");
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reserve_teach, "method 'onClick'");
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reserve_tice, "method 'onClick'");
    view2131296895 = view;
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
    // Throws if an earlier call already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
    view2131296895.setOnClickListener(null);
    view2131296895 = null;

    // Nulled last, so a later unbind fails the check above.
    this.target = null;
  }
}
