/*
 * Binds TalkLibrarySetActivity's image_right, ry_1 and ry_2 fields from the source layout and
 * sends clicks on the image to the activity's onClick. unbind clears those fields and the listener
 * and marks the binding as cleared.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class TalkLibrarySetActivity_ViewBinding<T extends TalkLibrarySetActivity> implements Unbinder {
  protected T target;

  private View imageRightView;

  @UiThread
  public TalkLibrarySetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_right, "field 'image_right' and method 'onClick'");
    target.image_right = Utils.castView(view, R.id.image_right, "field 'image_right'", ImageView.class);
    imageRightView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Required lookups fail at bind time if an id is missing or has the wrong type.
    target.ry_1 = Utils.findRequiredViewAsType(source, R.id.ry_1, "field 'ry_1'", RecyclerView.class);
    target.ry_2 = Utils.findRequiredViewAsType(source, R.id.ry_2, "field 'ry_2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_right = null;
    target.ry_1 = null;
    target.ry_2 = null;

    // The listener is detached so the view no longer references the activity.
    imageRightView.setOnClickListener(null);
    imageRightView = null;

    this.target = null;
  }
}
