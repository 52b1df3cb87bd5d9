/*
 * Looks up PlusImageActivity's pager and page counter in the root view and stores them on the
 * activity; unbind nulls both views and the target, so each binding can be unbound only once.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

/**
 * Binds PlusImageActivity's pager and page counter.
 */
public class PlusImageActivity_ViewBinding<T extends PlusImageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PlusImageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required: a missing id or a view of another type throws an exception that
    // names the field.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is already null after a first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.tv_position = null;

    this.target = null;
  }
}
