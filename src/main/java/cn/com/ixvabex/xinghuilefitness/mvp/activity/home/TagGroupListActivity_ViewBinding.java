/*
 * Binds TagGroupListActivity's annotated view fields to views found in the source layout and
 * routes clicks on the add image and the search button to the activity's onClick. Lookups use the
 * required-view helpers, so a missing id or a wrong view type fails during binding rather than
 * later as a null field. unbind reverses this by clearing the fields and click listeners, so the
 * activity no longer references the views.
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

public class TagGroupListActivity_ViewBinding<T extends TagGroupListActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks bindings that are already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View imageRightView;

  private View btnSearchView;

  @UiThread
  public TagGroupListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_right, "field 'image_right' and method 'onClick'");
    target.image_right = Utils.castView(view, R.id.image_right, "field 'image_right'", ImageView.class);
    imageRightView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to
    // onClick, on top of the activity's own fastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // btn_search has no field in the activity, only the click binding.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    btnSearchView = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_search = null;
    target.image_right = null;
    target.et_search = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Listeners are removed so the views no longer hold the activity through them.
    imageRightView.setOnClickListener(null);
    imageRightView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    this.target = null;
  }
}
