/*
 * Connects the activity's fields and click handler to its inflated layout. The constructor looks
 * up the title button, group label, content field and grid by id, failing if a view is missing or
 * of the wrong type. It routes clicks on the title button and the group row to onClick through
 * debouncing listeners. unbind reverses this by clearing the fields and detaching both listeners.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class FaDongTaiActivity_ViewBinding<T extends FaDongTaiActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the title button's listener.
   */
  private View view2131297185;

  /**
   * Kept only so unbind can remove the group row's listener.
   */
  private View view2131296654;

  @UiThread
  public FaDongTaiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131297185 = view;
    // Debouncing drops rapid repeat taps, so one tap does not publish the post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_group = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tv_group'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_group, "method 'onClick'");
    view2131296654 = view;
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
    // Clearing target below makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_right = null;
    target.tv_group = null;
    target.et_content = null;
    target.recyclerView = null;

    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;

    this.target = null;
  }
}
