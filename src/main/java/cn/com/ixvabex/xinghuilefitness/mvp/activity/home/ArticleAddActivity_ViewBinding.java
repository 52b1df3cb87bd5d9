/*
 * Wires an ArticleAddActivity to a view tree: the constructor looks up each required view under
 * source, assigns five of them into the activity's fields, and gives eight views a debounced click
 * listener that forwards every click to target.onClick. The views that got listeners are also kept
 * in private fields, because unbind needs them to detach those listeners later. unbind clears the
 * activity's fields, removes and drops each listener, then nulls target. A second call to unbind
 * throws IllegalStateException.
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

public class ArticleAddActivity_ViewBinding<T extends ArticleAddActivity> implements Unbinder {
  /**
   * The activity receiving the views. unbind sets it to null, and that null is how a repeated
   * unbind call is detected.
   */
  protected T target;

  /**
   * This field and the seven below each hold one view that has a click listener, so that unbind
   * can remove that listener.
   */
  private View view2131297185;

  private View view2131297230;

  private View view2131297116;

  private View view2131297212;

  private View view2131297164;

  private View view2131297237;

  private View view2131296680;

  private View view2131296571;

  @UiThread
  public ArticleAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when source has no such view, and the description
    // string identifies the binding in that error. A layout without tv_right therefore cannot be
    // bound at all.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    // castView checks that the found view really is a TextView before it is stored in the
    // activity's field.
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131297185 = view;
    // The debouncing listener suppresses a burst of rapid clicks. Every bound view funnels into
    // the same target.onClick, which must branch on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // et_head gets no listener, so find and cast are done in one call and no reference to it is
    // kept here.
    target.et_head = Utils.findRequiredViewAsType(source, R.id.et_head, "field 'et_head'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClick'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ry_1, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.ry_2, "field 'recyclerView2'", RecyclerView.class);
    // tv_head is only bound for its click. The activity gets no field for it, so this binding's
    // private field is the only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_head, "method 'onClick'");
    view2131297116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "method 'onClick'");
    view2131297212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pic, "method 'onClick'");
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'onClick'");
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_product, "method 'onClick'");
    view2131296571 = view;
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
    // Guards against unbinding twice, or unbinding after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields stops it from holding views after the binding is released.
    target.tv_right = null;
    target.et_head = null;
    target.tv_type = null;
    target.recyclerView = null;
    target.recyclerView2 = null;

    // Each listener is removed before its reference is dropped, so a stale view can no longer call
    // back into the activity.
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;

    // Nulling target last marks the binding as cleared for the guard above.
    this.target = null;
  }
}
