/*
 * Looks up RedPAnnalListActivity's views in a source view, writes them to its fields and routes
 * the search button to onClick. unbind undoes both. The constructor must run before unbind, and
 * unbind can succeed only once because it nulls target.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds RedPAnnalListActivity's search and list views, and routes the search button to
 * onClick.
 */
public class RedPAnnalListActivity_ViewBinding<T extends RedPAnnalListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener from the button.
   */
  private View btnSearchClickView;

  @UiThread
  public RedPAnnalListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another type, and the
    // message names the field or method.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    btnSearchClickView = view;
    // DebouncingOnClickListener ignores further clicks that come in quick succession, so a rapid
    // double tap reaches onClick once.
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
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_search = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops its reference to target, so the button no longer keeps the
    // activity reachable.
    btnSearchClickView.setOnClickListener(null);
    btnSearchClickView = null;

    this.target = null;
  }
}
