/*
 * Connects the activity's layout views when the binding is constructed and disconnects them all in
 * unbind, which may be called only once.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

/**
 * ButterKnife binding. It finds the recycler and five clickable views and sends each click to
 * myClick. The debouncing listener ignores a click that arrives while a previous one is still
 * pending.
 */
public class PlaCardAddActivity_ViewBinding<T extends PlaCardAddActivity> implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and unbind uses null
   * to detect a second call.
   */
  protected T target;

  /**
   * Each view field keeps one clicked view so that unbind can remove its listener later.
   */
  private View view2131297156;

  private View view2131297237;

  private View view2131297116;

  private View view2131297212;

  private View view2131297164;

  @UiThread
  public PlaCardAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType fail if the layout lacks the id, and the quoted
    // text names the field or method in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view2131297156 = Utils.findRequiredView(source, R.id.tv_ok, "method 'myClick'");
    view2131297156.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view2131297237 = Utils.findRequiredView(source, R.id.tv_video, "method 'myClick'");
    view2131297237.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view2131297116 = Utils.findRequiredView(source, R.id.tv_head, "method 'myClick'");
    view2131297116.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view2131297212 = Utils.findRequiredView(source, R.id.tv_text, "method 'myClick'");
    view2131297212.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view2131297164 = Utils.findRequiredView(source, R.id.tv_pic, "method 'myClick'");
    view2131297164.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The recycler, all five listeners and the target are cleared, so the binding no longer keeps
    // the activity or its views reachable.
    target.recyclerView = null;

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
