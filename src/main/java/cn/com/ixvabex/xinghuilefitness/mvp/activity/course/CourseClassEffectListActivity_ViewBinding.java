/*
 * Binds the activity's view fields to the views in its layout and wires up their click handling.
 * The constructor looks up each required view by id and casts it to the field's type. It sends
 * clicks on tv_right, btn_search and tv_back to target.onClick through DebouncingOnClickListener.
 * unbind clears the fields, removes those three listeners and drops the target, so a second call
 * throws IllegalStateException.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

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

public class CourseClassEffectListActivity_ViewBinding<T extends CourseClassEffectListActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the views that got click listeners, so unbind can remove the
   * listeners.
   */
  private View view2131296333;

  private View view2131297050;

  private View view2131297185;

  @UiThread
  public CourseClassEffectListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the view is
    // missing.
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
    // btn_search has no field in the activity; it is bound only for its click.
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
    // target is nulled at the end of unbind, so this check stops the bindings from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_right = null;
    target.ll_search = null;
    target.et_search = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // call back into the activity.
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131297050.setOnClickListener(null);
    view2131297050 = null;

    this.target = null;
  }
}
