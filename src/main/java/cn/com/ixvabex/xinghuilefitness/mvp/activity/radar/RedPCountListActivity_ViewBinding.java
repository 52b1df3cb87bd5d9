/*
 * Connects a RedPCountListActivity to its inflated layout. The constructor finds each view by id
 * in source, casts it and writes it into the activity's fields, then routes tv_date clicks to
 * target.onClick through a debouncing listener. unbind reverses this by nulling the fields and
 * removing the click listener, and it may run only once.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class RedPCountListActivity_ViewBinding<T extends RedPCountListActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the tv_date view so unbind can detach its click listener after the activity field is
   * cleared.
   */
  private View view2131297077;

  @UiThread
  public RedPCountListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the
    // description string names the field in that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    View view;
    // tv_date is looked up once as a plain View. That one reference is cast into the field, kept
    // for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    view2131297077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_amount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount1, "field 'tv_amount1'", TextView.class);
    target.tv_amount2 = Utils.findRequiredViewAsType(source, R.id.tv_amount2, "field 'tv_amount2'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.tv_name = null;
    target.tv_date = null;
    target.tv_amount = null;
    target.tv_amount1 = null;
    target.tv_amount2 = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener stops the view from calling back into an activity whose fields are
    // already null.
    view2131297077.setOnClickListener(null);
    view2131297077 = null;

    this.target = null;
  }
}
