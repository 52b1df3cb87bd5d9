/*
 * Binds a CourseClassAddActivity to its layout. The constructor stores seven views in the
 * activity: three text inputs, two clickable labels and two lists. It also connects seven click
 * sources to myClick, which gets the clicked view. unbind then clears the fields, detaches the
 * listeners and drops the target reference, in that order. Unlike the camp screen, it has effect
 * and type labels instead of price, teacher and camp, and no swipe-menu list.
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

public class CourseClassAddActivity_ViewBinding<T extends CourseClassAddActivity> implements Unbinder {
  protected T target;

  private View tvEffectView;

  private View tvTypeView;

  private View tvOkView;

  private View tvVideoView;

  private View tvHeadView;

  private View tvTextView;

  private View tvPicView;

  @UiThread
  public CourseClassAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_qty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'et_qty'", EditText.class);
    target.et_effect_remark = Utils.findRequiredViewAsType(source, R.id.et_effect_remark, "field 'et_effect_remark'", EditText.class);
    // tv_effect and, below, tv_type are the only views both stored on the activity and made
    // clickable, so each lookup is followed by a cast and a listener on the same view.
    view = Utils.findRequiredView(source, R.id.tv_effect, "field 'tv_effect' and method 'myClick'");
    target.tv_effect = Utils.castView(view, R.id.tv_effect, "field 'tv_effect'", TextView.class);
    tvEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'myClick'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recyclerView2'", RecyclerView.class);
    // The last five click sources get listeners only and no field on the activity; their views are
    // kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'myClick'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'myClick'");
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_head, "method 'myClick'");
    tvHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "method 'myClick'");
    tvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pic, "method 'myClick'");
    tvPicView = view;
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
    // A repeated unbind throws here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_name = null;
    target.et_qty = null;
    target.et_effect_remark = null;
    target.tv_effect = null;
    target.tv_type = null;
    target.recyclerView = null;
    target.recyclerView2 = null;

    // Each listener is detached before its reference is dropped, since the anonymous listeners
    // hold target; once this block runs the binding holds no views.
    tvEffectView.setOnClickListener(null);
    tvEffectView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvHeadView.setOnClickListener(null);
    tvHeadView = null;
    tvTextView.setOnClickListener(null);
    tvTextView = null;
    tvPicView.setOnClickListener(null);
    tvPicView = null;

    this.target = null;
  }
}
