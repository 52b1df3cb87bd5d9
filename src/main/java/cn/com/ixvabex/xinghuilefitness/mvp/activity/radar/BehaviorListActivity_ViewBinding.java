/*
 * Connects BehaviorListActivity to its layout. The constructor looks up each required view in
 * source and stores it in the activity's fields. It also routes clicks on the right-hand header
 * label and on the search button to the activity's onClick. unbind reverses this by clearing the
 * fields and click listeners so the activity no longer holds the views, and it can run only once.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class BehaviorListActivity_ViewBinding<T extends BehaviorListActivity> implements Unbinder {
  protected T target;

  /**
   * The two View fields keep the clickable views so that unbind can detach their listeners after
   * the target's fields are cleared.
   */
  private View view2131297185;

  private View view2131296333;

  @UiThread
  public BehaviorListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // a missing view shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131297185 = view;
    // Clicks go through Butter Knife's DebouncingOnClickListener and reach target.onClick with the
    // clicked view, whose id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after target was cleared, throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_right = null;
    target.et_search = null;
    target.ll_search = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;

    this.target = null;
  }
}
