/*
 * Connects BehaviorNoticeSetActivity to its layout. The constructor looks up the refresh layout,
 * the recycler and the status label in source, stores them in the activity, and sends clicks on
 * the label to the activity's onClick. unbind clears those fields and the label's listener, and
 * can run only once.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class BehaviorNoticeSetActivity_ViewBinding<T extends BehaviorNoticeSetActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable label so unbind can remove its listener after the target's field is
   * cleared.
   */
  private View view2131297101;

  @UiThread
  public BehaviorNoticeSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_enabled, "field 'tv_enabled' and method 'onClick'");
    target.tv_enabled = Utils.castView(view, R.id.tv_enabled, "field 'tv_enabled'", TextView.class);
    view2131297101 = view;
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
    // A second unbind, or an unbind after target was cleared, throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_enabled = null;

    view2131297101.setOnClickListener(null);
    view2131297101 = null;

    this.target = null;
  }
}
