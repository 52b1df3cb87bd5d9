/*
 * Connects a CourseTeachAddActivity to its layout. The constructor finds twelve views in source
 * and stores them on the activity's fields, and it attaches click listeners to seven views. Every
 * one of those listeners calls the same myClick with the clicked view, so myClick has only that
 * argument to tell the clicks apart. Of the clicked views, only tv_effect and tv_type are also
 * stored on the activity; tv_ok, tv_video, tv_head, tv_text and tv_pic are held only by this
 * binding. unbind nulls the fields, detaches every listener and clears target, so each binding can
 * be unbound once.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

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
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

public class CourseTeachAddActivity_ViewBinding<T extends CourseTeachAddActivity> implements Unbinder {
  protected T target;

  /**
   * There is one such field per clickable view, kept so unbind can remove that view's listener.
   * Each listener's anonymous class captures target, so a view that kept its listener would keep
   * the activity reachable.
   */
  private View view2131297099;

  private View view2131297230;

  private View view2131297156;

  private View view2131297237;

  private View view2131297116;

  private View view2131297212;

  private View view2131297164;

  /**
   * This constructor touches views, so it belongs on the UI thread. A required view that is absent
   * throws IllegalStateException carrying the description string, and a view of the wrong class
   * fails in the cast, so the layout and the activity's field types must agree.
   */
  @UiThread
  public CourseTeachAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_time = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'et_time'", EditText.class);
    // The field and id names differ here: etEffect is filled from et_effect_remark.
    target.etEffect = Utils.findRequiredViewAsType(source, R.id.et_effect_remark, "field 'et_effect_remark'", EditText.class);
    target.et_trial_price = Utils.findRequiredViewAsType(source, R.id.et_trial_price, "field 'et_trial_price'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    // The view is found untyped and then cast, because the same view is used both as a typed field
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_effect, "field 'tv_effect' and method 'myClick'");
    target.tvEffect = Utils.castView(view, R.id.tv_effect, "field 'tv_effect'", TextView.class);
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'myClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recyclerView2'", RecyclerView.class);
    // tv_ok and the four views after it are bound for clicks only; no activity field receives
    // them.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'myClick'");
    view2131297156 = view;
    // The debouncing base ignores a click that arrives before the previous click's reset has run,
    // so a quick double tap reaches myClick once.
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
    // Copied to a local so the activity's fields can still be cleared after the guard, before
    // this.target is nulled at the end.
    T target = this.target;
    // A second unbind stops here, because the final step of the first call set this.target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.tvName = null;
    target.tvDes = null;
    target.etName = null;
    target.et_time = null;
    target.etEffect = null;
    target.et_trial_price = null;
    target.etPrice = null;
    target.tvEffect = null;
    target.tvType = null;
    target.recycler = null;
    target.recycler2 = null;

    // Removing each listener and then dropping the held view leaves no path from these views back
    // to the activity once unbind returns.
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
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
