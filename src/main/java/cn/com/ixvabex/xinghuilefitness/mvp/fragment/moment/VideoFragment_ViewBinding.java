/*
 * Connects a VideoFragment to its inflated layout. The constructor finds the refresh layout and
 * the list by id and wires the add button to the fragment's onClick. unbind reverses each step, so
 * the fragment no longer holds views after teardown.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class VideoFragment_ViewBinding<T extends VideoFragment> implements Unbinder {
  protected T target;

  private View tvAddView;

  @UiThread
  public VideoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, at binding time,
    // not later on first use.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;

    // Clearing the listener releases the anonymous class that still holds the fragment.
    tvAddView.setOnClickListener(null);
    tvAddView = null;

    this.target = null;
  }
}
