/*
 * Connects the coupon list activity to its layout. The constructor looks up five views by id in
 * source, stores them in the activity's package-visible fields, and routes taps on both title-bar
 * text views to the activity's onClick through DebouncingOnClickListener. The required-view
 * helpers make a layout lacking any of these ids fail at bind time, with the quoted field
 * description in the error. The two clickable views are also kept here so unbind can detach their
 * listeners. unbind nulls every bound field and stored view, and a second call throws
 * IllegalStateException because target is already cleared.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CouponListActivity_ViewBinding<T extends CouponListActivity> implements Unbinder {
  protected T target;

  private View tvRightView;

  private View tvRight2View;

  @UiThread
  public CouponListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled. This is separate from the activity's own fastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right2, "field 'tv_right2' and method 'onClick'");
    target.tv_right2 = Utils.castView(view, R.id.tv_right2, "field 'tv_right2'", TextView.class);
    tvRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_ondrown = Utils.findRequiredViewAsType(source, R.id.ll_ondrown, "field 'll_ondrown'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_right = null;
    target.tv_right2 = null;
    target.ll_ondrown = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvRight2View.setOnClickListener(null);
    tvRight2View = null;

    this.target = null;
  }
}
