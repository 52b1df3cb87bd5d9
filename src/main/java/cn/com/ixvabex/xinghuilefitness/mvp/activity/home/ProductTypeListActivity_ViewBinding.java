/*
 * Connects ProductTypeListActivity's layout views to its fields, and its three clickable views
 * (the add label, the search button and the back control) to its onClick. The constructor finds
 * each one in the source view and throws if a required view is missing or of the wrong type.
 * unbind nulls the fields, removes the listeners and clears the target.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ProductTypeListActivity_ViewBinding<T extends ProductTypeListActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the tv_right, btn_search and tv_back views, in that order, so that
   * unbind can remove their listeners.
   */
  private View view2131297185;

  private View view2131296333;

  private View view2131297050;

  @UiThread
  public ProductTypeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tv_right is both a bound field and a click source, so it is fetched once as a plain View,
    // cast to TextView for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297050 = view;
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
    // The target is cleared at the end, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_right = null;
    target.ll_search = null;
    target.et_search = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131297050.setOnClickListener(null);
    view2131297050 = null;

    this.target = null;
  }
}
