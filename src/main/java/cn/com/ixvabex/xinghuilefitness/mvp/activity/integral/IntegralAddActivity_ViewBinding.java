/*
 * Connects an IntegralAddActivity to its inflated layout. The constructor looks up two EditText
 * fields and two RecyclerView fields, plus five clickable views whose clicks all go to the single
 * target.myClick method, which tells them apart by the view passed in. Each clickable view is kept
 * in its own private field so unbind can detach its listener later. unbind may run only once: it
 * clears the activity fields and the listeners, then drops target.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class IntegralAddActivity_ViewBinding<T extends IntegralAddActivity> implements Unbinder {
  protected T target;

  private View view2131297156;

  private View view2131297237;

  private View view2131297116;

  private View view2131297212;

  private View view2131297164;

  @UiThread
  public IntegralAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the layout lacks the id
    // or holds another view type, so the layout and these fields must change together.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'myClick'");
    view2131297156 = view;
    // DebouncingOnClickListener swallows further clicks on any debounced view until the main
    // thread runs its next queued task, so a quick double tap on tv_ok reaches myClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'myClick'");
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_head, "method 'myClick'");
    view2131297116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "method 'myClick'");
    view2131297212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pic, "method 'myClick'");
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call, or one made after target was cleared, throws here rather than touching
    // view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_name = null;
    target.et_price = null;
    target.recyclerView = null;
    target.recyclerView2 = null;

    // The anonymous listeners capture target, so removing each one cuts the link from the view
    // back to the activity.
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;

    this.target = null;
  }
}
