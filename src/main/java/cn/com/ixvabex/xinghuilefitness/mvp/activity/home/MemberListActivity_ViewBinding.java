/*
 * Looks up MemberListActivity's views in a root view, stores them in the activity's fields and
 * routes clicks on tv_right, tv_right2 and btn_search to the activity's one onClick(View), which
 * tells them apart by view id. unbind() clears the fields, then detaches the listeners, then drops
 * the target, and may run only once.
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

public class MemberListActivity_ViewBinding<T extends MemberListActivity> implements Unbinder {
  /**
   * Set to null by unbind(), so a second unbind() call finds null here and throws.
   */
  protected T target;

  /**
   * Held only so unbind() can detach tv_right's listener; view2131297186 and view2131296333 do the
   * same for tv_right2 and btn_search.
   */
  private View view2131297185;

  private View view2131297186;

  private View view2131296333;

  @UiThread
  public MemberListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks tv_right; castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131297185 = view;
    // Each debounced listener passes on the clicked view, so one onClick serves all three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right2, "field 'tv_right2' and method 'onClick'");
    target.tv_right2 = Utils.castView(view, R.id.tv_right2, "field 'tv_right2'", TextView.class);
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_ondrown = Utils.findRequiredViewAsType(source, R.id.ll_ondrown, "field 'll_ondrown'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // btn_search gets a listener but no field, so the activity holds no reference to it.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_right = null;
    target.tv_right2 = null;
    target.et_search = null;
    target.ll_ondrown = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;

    this.target = null;
  }
}
