/*
 * Binds ten view fields of CustomBehaviorListActivity2 and installs a debouncing listener on six
 * views, each passing the clicked view to target. A view that is both a field and a click source
 * is found once with findRequiredView, cast with castView to the field's type, and kept untyped
 * for unbind. unbind nulls the fields first, then removes each listener and drops the kept view,
 * and clears target last, so a second call throws.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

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
import cn.com.ixvabex.xinghuilefitness.widget.IosSpinner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds the customer list screen: spinners, search row, list and the three title actions. All
 * clicks go to the one onClick method, which switches on the view id.
 */
public class CustomBehaviorListActivity2_ViewBinding<T extends CustomBehaviorListActivity2> implements Unbinder {
  protected T target;

  private View viewBtnSearch;

  private View viewTvTitle;

  private View viewIosSpinner1;

  private View viewTvRight;

  private View viewTvRight2;

  private View viewTvRight3;

  @UiThread
  public CustomBehaviorListActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the missing-view error reports every
    // binding of this id.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    // castView reuses the view found above instead of searching again, and throws if that view is
    // not a TextView.
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right2, "field 'tv_right2' and method 'onClick'");
    target.tv_right2 = Utils.castView(view, R.id.tv_right2, "field 'tv_right2'", TextView.class);
    viewTvRight2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right3, "field 'tv_right3' and method 'onClick'");
    target.tv_right3 = Utils.castView(view, R.id.tv_right3, "field 'tv_right3'", TextView.class);
    viewTvRight3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The tv_title id is bound to titleSpinner, so the view must be an IosSpinner rather than a
    // plain TextView.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'titleSpinner' and method 'onClick'");
    target.titleSpinner = Utils.castView(view, R.id.tv_title, "field 'titleSpinner'", IosSpinner.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iosSpinner1, "field 'iosSpinner1' and method 'onClick'");
    target.iosSpinner1 = Utils.castView(view, R.id.iosSpinner1, "field 'iosSpinner1'", IosSpinner.class);
    viewIosSpinner1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are fields only and get no listener.
    target.ll_spinner = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'll_spinner'", LinearLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // btn_search has no field, only a click listener, so it is looked up untyped.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    viewBtnSearch = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_right = null;
    target.tv_right2 = null;
    target.tv_right3 = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.titleSpinner = null;
    target.iosSpinner1 = null;
    target.ll_spinner = null;
    target.ll_search = null;
    target.et_search = null;

    // Clearing each listener stops these views from calling into the activity through the captured
    // target; the kept view fields exist only for this step.
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIosSpinner1.setOnClickListener(null);
    viewIosSpinner1 = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvRight2.setOnClickListener(null);
    viewTvRight2 = null;
    viewTvRight3.setOnClickListener(null);
    viewTvRight3 = null;

    this.target = null;
  }
}
