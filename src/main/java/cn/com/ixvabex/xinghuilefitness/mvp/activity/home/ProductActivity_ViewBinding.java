/*
 * Binds ProductActivity's views from a source view hierarchy and sends their clicks to
 * target.onClick. The constructor finds each required view and stores it in the target's fields.
 * For the three clickable views it also keeps its own reference so that unbind can detach their
 * listeners. unbind undoes both steps and can run only once per binding.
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

public class ProductActivity_ViewBinding<T extends ProductActivity> implements Unbinder {
  protected T target;

  /**
   * These three views are kept only so unbind can reach them and clear the listeners set in the
   * constructor: tv_right here, tv_right2 and btn_search below.
   */
  private View view2131297185;

  private View view2131297186;

  private View view2131296333;

  @UiThread
  public ProductActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, so a layout without tv_right fails at bind
    // time instead of leaving a null field for later. The description string names both the field
    // and the method for that error.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131297185 = view;
    // The listener captures the final target parameter, and a DebouncingOnClickListener holds back
    // a click that follows right after another, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right2, "field 'tv_right2' and method 'onClick'");
    target.tv_right2 = Utils.castView(view, R.id.tv_right2, "field 'tv_right2'", TextView.class);
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_ondrown = Utils.findRequiredViewAsType(source, R.id.ll_ondrown, "field 'll_ondrown'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // btn_search gets no field on the target, only a listener, so the reference kept here is the
    // only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view2131296333 = view;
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
    // target is nulled at the end of this method, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_right = null;
    target.tv_right2 = null;
    target.et_search = null;
    target.ll_ondrown = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing each listener stops the views from pointing back at target through the anonymous
    // listener classes.
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;

    this.target = null;
  }
}
