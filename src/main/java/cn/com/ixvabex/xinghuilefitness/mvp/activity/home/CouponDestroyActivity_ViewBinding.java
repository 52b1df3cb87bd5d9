/*
 * Connects two views of a CouponDestroyActivity layout so that a click on either is forwarded to
 * the activity's onClick. The views have the ids image and tv_destroy. The constructor keeps each
 * view in a field so that unbind can later remove its listener. unbind may run only once, because
 * a second call finds target null and throws.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class CouponDestroyActivity_ViewBinding<T extends CouponDestroyActivity> implements Unbinder {
  protected T target;

  private View view2131296511;

  private View view2131297089;

  @UiThread
  public CouponDestroyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a missing view fails when
    // binding rather than on the first click.
    view = Utils.findRequiredView(source, R.id.image, "method 'onClick'");
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_destroy, "method 'onClick'");
    view2131297089 = view;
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

    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;

    this.target = null;
  }
}
