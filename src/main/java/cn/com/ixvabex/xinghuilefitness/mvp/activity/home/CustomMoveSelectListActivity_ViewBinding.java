/*
 * Connects a CustomMoveSelectListActivity instance to its inflated layout. The constructor looks
 * up the search box, the select-all check box, the refresh layout and the swipe-menu list by id
 * and stores them in the activity's fields. It also wires four views to the activity's single
 * onClick handler through debouncing listeners. The clickable views are kept in this object so
 * unbind can detach their listeners later. Construct it on the UI thread once the layout exists,
 * and call unbind once when the views are torn down.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CustomMoveSelectListActivity_ViewBinding<T extends CustomMoveSelectListActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is remembered here only because unbind needs it to remove the listener;
   * btn_search, image_right and btn_ok get no field on the activity.
   */
  private View rbAllClickView;

  private View btnSearchClickView;

  private View imageRightClickView;

  private View btnOkClickView;

  @UiThread
  public CustomMoveSelectListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    View view;
    // rb_all is both a bound field and a click target, so one lookup serves both: the view is
    // found once, cast to CheckBox for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rb_all, "field 'rb_all' and method 'onClick'");
    target.rb_all = Utils.castView(view, R.id.rb_all, "field 'rb_all'", CheckBox.class);
    rbAllClickView = view;
    // All four listeners call the same target.onClick, which must tell the views apart by id; the
    // debouncing wrapper drops clicks that come too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    btnSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_right, "method 'onClick'");
    imageRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkClickView = view;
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
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_search = null;
    target.rb_all = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // The anonymous listeners capture target, so they are detached before the references are
    // dropped; otherwise the views would keep the activity reachable.
    rbAllClickView.setOnClickListener(null);
    rbAllClickView = null;
    btnSearchClickView.setOnClickListener(null);
    btnSearchClickView = null;
    imageRightClickView.setOnClickListener(null);
    imageRightClickView = null;
    btnOkClickView.setOnClickListener(null);
    btnOkClickView = null;

    this.target = null;
  }
}
