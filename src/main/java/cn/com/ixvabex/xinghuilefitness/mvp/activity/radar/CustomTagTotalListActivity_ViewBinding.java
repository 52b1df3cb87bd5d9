/*
 * Binds the layout's views to the activity's fields and routes clicks to its onClick. The
 * constructor looks up each view by id in source, fails if a required view is missing, and assigns
 * the typed view to the matching target field. The five clickable views each get a
 * DebouncingOnClickListener that calls target.onClick, which switches on the view id. These views
 * are also kept in private fields so that unbind can detach their listeners. unbind nulls every
 * bound field and clears the stored target.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.widget.IosSpinner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CustomTagTotalListActivity_ViewBinding<T extends CustomTagTotalListActivity> implements Unbinder {
  protected T target;

  private View iosSpinner1View;

  private View iosSpinnerView;

  private View iosSpinner2View;

  private View btnSearchView;

  private View imageRightView;

  @UiThread
  public CustomTagTotalListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This variable is reused for each clickable view, because each one needs both a field cast
    // and a click listener.
    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.ll_spinner = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'll_spinner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iosSpinner1, "field 'iosSpinner1' and method 'onClick'");
    target.iosSpinner1 = Utils.castView(view, R.id.iosSpinner1, "field 'iosSpinner1'", IosSpinner.class);
    iosSpinner1View = view;
    // The debouncing listener drops rapid repeated clicks before they reach onClick, which applies
    // its own fastClick check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iosSpinner, "field 'iosSpinner' and method 'onClick'");
    target.iosSpinner = Utils.castView(view, R.id.iosSpinner, "field 'iosSpinner'", IosSpinner.class);
    iosSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iosSpinner2, "field 'iosSpinner2' and method 'onClick'");
    target.iosSpinner2 = Utils.castView(view, R.id.iosSpinner2, "field 'iosSpinner2'", IosSpinner.class);
    iosSpinner2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // btn_search and image_right have no field on the activity. Only their click is bound, and the
    // view is kept here so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_right, "method 'onClick'");
    imageRightView = view;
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
    // Once target has been cleared, a second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_search = null;
    target.ll_search = null;
    target.ll_spinner = null;
    target.iosSpinner1 = null;
    target.iosSpinner = null;
    target.iosSpinner2 = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Each stored view has its listener removed before the reference is dropped, so the views no
    // longer call into the target.
    iosSpinner1View.setOnClickListener(null);
    iosSpinner1View = null;
    iosSpinnerView.setOnClickListener(null);
    iosSpinnerView = null;
    iosSpinner2View.setOnClickListener(null);
    iosSpinner2View = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    imageRightView.setOnClickListener(null);
    imageRightView = null;

    this.target = null;
  }
}
