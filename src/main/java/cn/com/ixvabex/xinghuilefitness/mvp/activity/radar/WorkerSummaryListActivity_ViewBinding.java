/*
 * Fills the activity's view fields from views found under a source view and routes three click
 * targets to the activity's onClick, then undoes all of this in unbind. The constructor looks up
 * each view by id and casts it to the field's type. The three clickable views are also kept here
 * so unbind can remove their listeners. unbind may run only once; a second call throws
 * IllegalStateException because target has already been cleared.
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
import cn.com.ixvabex.xinghuilefitness.widget.IosSpinner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WorkerSummaryListActivity_ViewBinding<T extends WorkerSummaryListActivity> implements Unbinder {
  protected T target;

  /**
   * The tv_right view, kept so unbind can detach its click listener.
   */
  private View view2131297185;

  /**
   * The iosSpinner1 view, kept so unbind can detach its click listener.
   */
  private View view2131296535;

  /**
   * The btn_search view; the activity has no field for it, so this is the only reference unbind
   * has.
   */
  private View view2131296333;

  @UiThread
  public WorkerSummaryListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131297185 = view;
    // All three click targets call the same onClick, which chooses what to do by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.ll_spinner = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'll_spinner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iosSpinner1, "field 'iosSpinner1' and method 'onClick'");
    target.iosSpinner1 = Utils.castView(view, R.id.iosSpinner1, "field 'iosSpinner1'", IosSpinner.class);
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // btn_search is bound only for its click, not to a field.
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_right = null;
    target.et_search = null;
    target.ll_search = null;
    target.ll_spinner = null;
    target.iosSpinner1 = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;

    // Clearing target last is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
