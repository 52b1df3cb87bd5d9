/*
 * Connects ReserveTiceListActivity's annotated fields to views found in a source view, and routes
 * image_right clicks through a DebouncingOnClickListener to the activity's onClick. The
 * constructor does every lookup and stores the clicked view. unbind reverses both steps, and it
 * can run only once.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ReserveTiceListActivity_ViewBinding<T extends ReserveTiceListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the view that received the click listener, so unbind can detach that listener.
   */
  private View view2131296518;

  @UiThread
  public ReserveTiceListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used because the view is needed both for the field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.image_right, "field 'image_right' and method 'onClick'");
    target.image_right = Utils.castView(view, R.id.image_right, "field 'image_right'", ImageView.class);
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.recycler_title = Utils.findRequiredViewAsType(source, R.id.recycler_title, "field 'recycler_title'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_right = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.recycler_title = null;

    // Detaches the click listener so the view no longer calls back into the activity.
    view2131296518.setOnClickListener(null);
    view2131296518 = null;

    this.target = null;
  }
}
