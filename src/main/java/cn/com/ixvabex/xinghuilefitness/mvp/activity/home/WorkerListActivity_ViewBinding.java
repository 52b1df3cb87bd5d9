/*
 * Connects a WorkerListActivity to its layout. The constructor looks up the search row, search
 * field, refresh layout, list and image_right in source, failing on any that are missing, and
 * wires image_right and btn_search to the activity's onClick(View). unbind clears those fields and
 * listeners, and it may be called only once.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WorkerListActivity_ViewBinding<T extends WorkerListActivity> implements Unbinder {
  protected T target;

  private View imageRightClickView;

  private View btnSearchClickView;

  @UiThread
  public WorkerListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    View view;
    // image_right is needed both as a field and for clicks. It is looked up once, cast to
    // ImageView for the field, and kept in imageRightClickView for unbind.
    view = Utils.findRequiredView(source, R.id.image_right, "field 'image_right' and method 'onClick'");
    target.image_right = Utils.castView(view, R.id.image_right, "field 'image_right'", ImageView.class);
    imageRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    btnSearchClickView = view;
    // btn_search has no field, so the only reference kept to it is btnSearchClickView, which
    // unbind uses to detach this listener.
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
    // Calling unbind again finds target null and throws IllegalStateException, because the click
    // views were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_search = null;
    target.image_right = null;
    target.et_search = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    imageRightClickView.setOnClickListener(null);
    imageRightClickView = null;
    btnSearchClickView.setOnClickListener(null);
    btnSearchClickView = null;

    this.target = null;
  }
}
