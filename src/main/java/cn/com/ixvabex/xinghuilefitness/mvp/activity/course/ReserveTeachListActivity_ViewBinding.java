/*
 * Binds ReserveTeachListActivity's refresh layout and both recycler views to its fields and routes
 * clicks on the image_right view to the activity's onClick. unbind reverses both: it nulls the
 * fields, detaches the listener and drops target.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ReserveTeachListActivity_ViewBinding<T extends ReserveTeachListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set here, since this view is not stored on the
   * activity.
   */
  private View imageRightView;

  @UiThread
  public ReserveTeachListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.recycler_title = Utils.findRequiredViewAsType(source, R.id.recycler_title, "field 'recycler_title'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_right, "method 'onClick'");
    imageRightView = view;
    // DebouncingOnClickListener ignores clicks that follow one another within the same main-thread
    // pass, then forwards the tapped view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;
    target.recycler_title = null;

    imageRightView.setOnClickListener(null);
    imageRightView = null;

    this.target = null;
  }
}
