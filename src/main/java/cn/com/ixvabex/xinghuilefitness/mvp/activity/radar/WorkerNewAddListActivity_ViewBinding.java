/*
 * Connects WorkerNewAddListActivity's annotated view fields and its onClick method to views found
 * under a root view. The constructor looks up each required view by id, casts it and stores it on
 * the target, and for each id in the activity's click list it attaches a DebouncingOnClickListener
 * that forwards to target.onClick, keeping that view in one of this class's view fields. unbind
 * undoes this: it nulls the target's view fields, removes each stored click listener and drops the
 * target, so a second call throws IllegalStateException.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.widget.IosSpinner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WorkerNewAddListActivity_ViewBinding<T extends WorkerNewAddListActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks bindings that have already been
   * cleared.
   */
  protected T target;

  /**
   * Each of these view fields keeps one clicked view so unbind can remove its listener later.
   */
  private View view2131296333;

  private View view2131296518;

  private View view2131296535;

  private View view2131296534;

  private View view2131296536;

  private View view2131296679;

  private View view2131297185;

  @UiThread
  public WorkerNewAddListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tv_right is both a field and a click target, so it is found once, cast, stored, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131297185 = view;
    // The debouncing listener suppresses rapid repeat clicks before the activity's own fastClick
    // check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.ll_spinner = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'll_spinner'", LinearLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_total, "field 'll_total' and method 'onClick'");
    target.ll_total = Utils.castView(view, R.id.ll_total, "field 'll_total'", RelativeLayout.class);
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iosSpinner1, "field 'iosSpinner1' and method 'onClick'");
    target.iosSpinner1 = Utils.castView(view, R.id.iosSpinner1, "field 'iosSpinner1'", IosSpinner.class);
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iosSpinner, "field 'iosSpinner' and method 'onClick'");
    target.iosSpinner = Utils.castView(view, R.id.iosSpinner, "field 'iosSpinner'", IosSpinner.class);
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iosSpinner2, "field 'iosSpinner2' and method 'onClick'");
    target.iosSpinner2 = Utils.castView(view, R.id.iosSpinner2, "field 'iosSpinner2'", IosSpinner.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // btn_search and image_right have click handlers but no activity fields, so they are only kept
    // here.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_right, "method 'onClick'");
    view2131296518 = view;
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
    // Fails when bindings were already cleared, so unbind may be called once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.tv_right = null;
    target.et_search = null;
    target.ll_search = null;
    target.ll_spinner = null;
    target.tv_total = null;
    target.ll_total = null;
    target.iosSpinner1 = null;
    target.iosSpinner = null;
    target.iosSpinner2 = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;

    // Clearing the target last makes any later unbind call fail at the check above.
    this.target = null;
  }
}
