/*
 * Binds ReserveClassListActivity's views from source. image_right is stored in its field and also
 * given a debounced listener that calls target.onClick. refreshLayout, recyclerView and
 * recycler_title are only stored. unbind clears the four fields and the listener held through
 * view2131296518, then nulls target, so a second call throws IllegalStateException.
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

public class ReserveClassListActivity_ViewBinding<T extends ReserveClassListActivity> implements Unbinder {
  protected T target;

  private View view2131296518;

  @UiThread
  public ReserveClassListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // image_right is looked up once as a View, so the same instance can be cast for the field and
    // kept for detaching the listener.
    view = Utils.findRequiredView(source, R.id.image_right, "field 'image_right' and method 'onClick'");
    target.image_right = Utils.castView(view, R.id.image_right, "field 'image_right'", ImageView.class);
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The recycler view must be a SwipeMenuRecyclerView to match the field type; a view of another
    // class fails the lookup with an error that names recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.recycler_title = Utils.findRequiredViewAsType(source, R.id.recycler_title, "field 'recycler_title'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_right = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.recycler_title = null;

    view2131296518.setOnClickListener(null);
    view2131296518 = null;

    this.target = null;
  }
}
