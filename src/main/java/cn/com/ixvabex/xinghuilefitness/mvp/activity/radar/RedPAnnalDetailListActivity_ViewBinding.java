/*
 * Fills the fields of RedPAnnalDetailListActivity for the list, refresh layout, avatar and header
 * texts from its layout. tv_date and tv_right are both fields and click targets. Each is looked up
 * once, cast into its field and given a debouncing listener that passes the tapped view to
 * onClick. unbind sets all fourteen fields to null, detaches the two listeners and leaves target
 * null.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds the red packet detail header, the list and its refresh layout; tv_date and tv_right
 * also send their clicks to onClick.
 */
public class RedPAnnalDetailListActivity_ViewBinding<T extends RedPAnnalDetailListActivity> implements Unbinder {
  protected T target;

  /**
   * Hold the raw clickable views so that unbind can remove their listeners after the fields are
   * set to null.
   */
  private View viewTvDate;

  private View viewTvRight;

  @UiThread
  public RedPAnnalDetailListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a view of another type throws IllegalStateException, and
    // the quoted text names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    // Looked up as a plain View first because the same view is both stored in a field and given a
    // listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    viewTvDate = view;
    // Debounced, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_amount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount1, "field 'tv_amount1'", TextView.class);
    target.tv_amount2 = Utils.findRequiredViewAsType(source, R.id.tv_amount2, "field 'tv_amount2'", TextView.class);
    target.tv_amount3 = Utils.findRequiredViewAsType(source, R.id.tv_amount3, "field 'tv_amount3'", TextView.class);
    // Same pattern as tv_date: one lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_total1 = Utils.findRequiredViewAsType(source, R.id.tv_total1, "field 'tv_total1'", TextView.class);
    target.tv_total2 = Utils.findRequiredViewAsType(source, R.id.tv_total2, "field 'tv_total2'", TextView.class);
    target.tv_total3 = Utils.findRequiredViewAsType(source, R.id.tv_total3, "field 'tv_total3'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The field is typed CircleImageView, so the view with this id must be of that type or the
    // lookup throws.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reaching this a second time throws, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tv_name = null;
    target.tv_remark = null;
    target.tv_date = null;
    target.tv_amount = null;
    target.tv_amount1 = null;
    target.tv_amount2 = null;
    target.tv_amount3 = null;
    target.tv_right = null;
    target.tv_total1 = null;
    target.tv_total2 = null;
    target.tv_total3 = null;
    target.refreshLayout = null;
    target.image = null;

    // Listeners are removed through the saved views, since the matching fields were just set to
    // null.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;

    this.target = null;
  }
}
