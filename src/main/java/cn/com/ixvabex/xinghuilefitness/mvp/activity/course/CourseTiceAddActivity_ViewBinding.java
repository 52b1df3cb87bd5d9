/*
 * Connects a CourseTiceAddActivity to its layout. Five views found in source are stored on the
 * activity's fields, and tv_ok, tv_video, tv_head, tv_text and tv_pic get click listeners that all
 * call myClick with the clicked view; those five views are held only by this binding. unbind
 * reverses both steps and clears target, so each binding can be unbound once.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class CourseTiceAddActivity_ViewBinding<T extends CourseTiceAddActivity> implements Unbinder {
  protected T target;

  /**
   * No activity field points at the clickable views, so these fields are how unbind reaches them
   * to remove their listeners.
   */
  private View view2131297156;

  private View view2131297237;

  private View view2131297116;

  private View view2131297212;

  private View view2131297164;

  @UiThread
  public CourseTiceAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    // The fields recyclerView and recyclerView2 take the views whose ids are recycler and
    // recycler2.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'myClick'");
    view2131297156 = view;
    // Each anonymous listener captures target, which is why unbind must detach it. The debouncing
    // base ignores a click that arrives before the previous click's reset has run.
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
    // A repeat unbind reaches this check, because the first call nulls this.target as its final
    // step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_name = null;
    target.et_remark = null;
    target.et_price = null;
    target.recyclerView = null;
    target.recyclerView2 = null;

    // Detaching the listeners after the fields are cleared leaves these views with no path back to
    // the activity.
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
