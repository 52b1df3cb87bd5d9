/*
 * Binds the search row, add button, search field, refresh layout and list of the
 * TagDetailListActivity layout to the activity's fields, and forwards clicks on the add button and
 * the search button to the activity's onClick. Each lookup throws if its id is missing or points
 * to the wrong view type. unbind nulls those fields and removes both listeners, and it throws if
 * called a second time.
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

public class TagDetailListActivity_ViewBinding<T extends TagDetailListActivity> implements Unbinder {
  protected T target;

  private View imageRightView;

  private View btnSearchView;

  @UiThread
  public TagDetailListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_right, "field 'image_right' and method 'onClick'");
    target.image_right = Utils.castView(view, R.id.image_right, "field 'image_right'", ImageView.class);
    imageRightView = view;
    // Clicks pass through a debouncing listener before they reach onClick, which then applies its
    // own fastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // btn_search has no activity field, so only this private reference keeps it for unbind to
    // clear.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_search = null;
    target.image_right = null;
    target.et_search = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    imageRightView.setOnClickListener(null);
    imageRightView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
