/*
 * Routes clicks on the image and tv_destroy views of FightGroupDestroyActivity to its onClick,
 * each through a debouncing listener. No fields are assigned, so the two views are kept here only
 * so that unbind can detach their listeners and then drop the target.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class FightGroupDestroyActivity_ViewBinding<T extends FightGroupDestroyActivity> implements Unbinder {
  protected T target;

  private View view2131296511;

  private View view2131297089;

  @UiThread
  public FightGroupDestroyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the message names the onClick method that
    // needs it.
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
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;

    this.target = null;
  }
}
