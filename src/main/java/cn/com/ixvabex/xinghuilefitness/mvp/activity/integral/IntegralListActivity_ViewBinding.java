/*
 * Wires an IntegralListActivity to its layout. tv_right and df_add are each stored both in an
 * activity field and in a private field, and both send their clicks to target.onClick.
 * refreshLayout and recyclerView are only looked up. unbind reverses this once, nulling the fields
 * and detaching the two click listeners; a second call throws.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.widget.DragFloatActionView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class IntegralListActivity_ViewBinding<T extends IntegralListActivity> implements Unbinder {
  protected T target;

  private View view2131297185;

  private View view2131296388;

  @UiThread
  public IntegralListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the description names both and
    // appears in the exception if tv_right is missing.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    // castView fails if the view under tv_right in the layout is not a TextView.
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.df_add, "field 'df_add' and method 'onClick'");
    target.df_add = Utils.castView(view, R.id.df_add, "field 'df_add'", DragFloatActionView.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_right = null;
    target.df_add = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Detaching the listeners drops their captured target, so the views no longer reach the
    // activity.
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;

    this.target = null;
  }
}
