/*
 * Wires InputStrAcitvity's views for Butter Knife: the constructor looks up et_content and
 * attaches debouncing click listeners to tv_back and tv_save, and both listeners forward to
 * target.onClick. The two button views are kept in fields so unbind can detach their listeners.
 * unbind clears the field, the listeners and target, so it can run only once.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class InputStrAcitvity_ViewBinding<T extends InputStrAcitvity> implements Unbinder {
  protected T target;

  private View view2131297050;

  private View view2131297194;

  @UiThread
  public InputStrAcitvity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view is
    // not an EditText, so a mismatched layout fails at bind time rather than on first use.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131297194 = view;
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
    // A second unbind finds target already null and throws instead of clearing views that belong
    // to nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_content = null;

    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;

    this.target = null;
  }
}
