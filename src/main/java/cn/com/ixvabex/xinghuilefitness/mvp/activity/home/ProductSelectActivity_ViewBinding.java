/*
 * Connects ProductSelectActivity's layout to its fields and click handler. The constructor finds
 * the search box, dropdown container, refresh layout and swipe list in the source view and assigns
 * them, and it sends search-button clicks to the activity's onClick; unbind undoes all of this.
 * Every lookup is required, so a missing or wrongly typed view throws during construction.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ProductSelectActivity_ViewBinding<T extends ProductSelectActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the search button so that unbind can remove the listener it was given.
   */
  private View view2131296333;

  @UiThread
  public ProductSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_ondrown = Utils.findRequiredViewAsType(source, R.id.ll_ondrown, "field 'll_ondrown'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view2131296333 = view;
    // Clicks pass through the debouncing wrapper before they reach onClick with the tapped view.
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
    // The target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_search = null;
    target.ll_ondrown = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    view2131296333.setOnClickListener(null);
    view2131296333 = null;

    this.target = null;
  }
}
