/*
 * Connects a PlaCardListActivity's view fields to views found by id under a source view. Clicks on
 * image_right and btn_search both go to the activity's onClick(View), which tells them apart by
 * id. The constructor does all lookups and listener setup, and unbind() reverses them and can run
 * only once.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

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

public class PlaCardListActivity_ViewBinding<T extends PlaCardListActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind() can remove their listeners.
   */
  private View view2131296518;

  private View view2131296333;

  @UiThread
  public PlaCardListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    // image_right is both a field and a click source, so it is looked up once as a plain View,
    // cast to ImageView for the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.image_right, "field 'image_right' and method 'onClick'");
    target.image_right = Utils.castView(view, R.id.image_right, "field 'image_right'", ImageView.class);
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // btn_search has no field; it is stored only so its click listener can be attached now and
    // cleared in unbind().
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
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_search = null;
    target.image_right = null;
    target.et_search = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Clearing the listeners drops the references the anonymous listeners hold to target.
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;

    this.target = null;
  }
}
