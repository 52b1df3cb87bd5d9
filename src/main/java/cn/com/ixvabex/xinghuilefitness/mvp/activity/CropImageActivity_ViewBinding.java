/*
 * Connects CropImageActivity to its layout: the constructor looks up both views by id, stores them
 * in the activity's fields and sends taps on the done button to onClick. unbind reverses each of
 * these steps.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.isseiaoki.simplecropview.CropImageView;

/**
 * Binds CropImageActivity's crop view and its done button, whose clicks go to onClick.
 */
public class CropImageActivity_ViewBinding<T extends CropImageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener after the activity's own field is cleared.
   */
  private View tvRightView;

  @UiThread
  public CropImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view has another type, so a layout change shows up
    // at binding.
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops a tap arriving right after another, before onClick's own
    // fastClick test.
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
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cropImageView = null;
    target.tv_right = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;

    this.target = null;
  }
}
