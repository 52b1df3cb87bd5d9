/*
 * Connects ProductDetailActivity's view fields and click handler to a layout. The constructor
 * looks up each id under source, casts it, and stores it in the target. Clicks on tv_right, image,
 * tv_text, tv_pic and btn_ok are sent to target.onClick through debouncing listeners. unbind
 * reverses this: it nulls the target's view fields, removes the listeners and drops the target, so
 * a second unbind throws IllegalStateException.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The view fields keep the clickable views found in the constructor, in the order tv_right,
   * image, tv_text, tv_pic, btn_ok, so unbind can remove their listeners.
   */
  private View view2131297185;

  private View view2131296511;

  private View view2131297212;

  private View view2131297164;

  private View view2131296331;

  @UiThread
  public ProductDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is absent
    // from source.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131297185 = view;
    // The debouncing listener forwards to onClick, which also applies its own fastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onClick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", TextView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", TextView.class);
    target.et_old_price = Utils.findRequiredViewAsType(source, R.id.et_old_price, "field 'et_old_price'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.ll_operate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'll_operate'", LinearLayout.class);
    target.ll_shareView = Utils.findRequiredViewAsType(source, R.id.ll_shareView, "field 'll_shareView'", NestedScrollView.class);
    // tv_text, tv_pic and btn_ok have no field in the activity, so only the view fields here keep
    // them.
    view = Utils.findRequiredView(source, R.id.tv_text, "method 'onClick'");
    view2131297212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pic, "method 'onClick'");
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view2131296331 = view;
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
    // Since target is nulled at the end, this check makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_right = null;
    target.image = null;
    target.et_name = null;
    target.et_remark = null;
    target.et_price = null;
    target.et_old_price = null;
    target.recyclerView = null;
    target.ll_operate = null;
    target.ll_shareView = null;

    // Clearing the listeners stops the views from holding the target through their click handlers.
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;

    this.target = null;
  }
}
