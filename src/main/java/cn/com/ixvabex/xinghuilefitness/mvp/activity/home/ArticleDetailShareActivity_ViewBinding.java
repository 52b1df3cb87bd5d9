/*
 * Binds an ArticleDetailShareActivity to a view tree. ll_search, refreshLayout and recyclerView
 * are looked up and cast into the activity's fields. tv_right is also stored and gets a debounced
 * click listener that forwards to target.onClick. unbind nulls all four fields, removes and drops
 * the listener, and then releases target, so calling unbind twice throws IllegalStateException.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleDetailShareActivity_ViewBinding<T extends ArticleDetailShareActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_right view so unbind can detach its listener.
   */
  private View view2131297185;

  @UiThread
  public ArticleDetailShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The search bar is bound as a required view even though the activity hides it, so the layout
    // must still contain ll_search.
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // refreshLayout must be a SmartRefreshLayout, or the cast check fails with an exception.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after unbinding.
    target.ll_search = null;
    target.tv_right = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // The listener is removed before the reference is dropped, so the view cannot call into a
    // released activity.
    view2131297185.setOnClickListener(null);
    view2131297185 = null;

    this.target = null;
  }
}
