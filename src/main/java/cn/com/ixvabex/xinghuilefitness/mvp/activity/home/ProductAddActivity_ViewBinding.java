/*
 * Binds the product-add screen's views onto ProductAddActivity and sends every click to the single
 * target.onClick. The constructor finds each required view in source and writes it to the matching
 * target field, 23 fields in all. For the eleven clickable views it also keeps a reference here
 * and attaches a debounced listener. Because one onClick serves every view, it must tell them
 * apart by the view it receives. unbind clears the same fields and listeners, and only one call is
 * allowed.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class ProductAddActivity_ViewBinding<T extends ProductAddActivity> implements Unbinder {
  /**
   * This is the only link to the activity, and unbind nulls it, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Views that carry a listener are kept so unbind can detach it. Five of them (tv_text, tv_pic,
   * tv_video, btn_ok, ll_type) have no target field, so these references are the only handle on
   * them after construction.
   */
  private View view2131297185;

  private View view2131296511;

  private View view2131297083;

  private View view2131297080;

  private View view2131297082;

  private View view2131297079;

  private View view2131297212;

  private View view2131297164;

  private View view2131297237;

  private View view2131296331;

  private View view2131296680;

  @UiThread
  public ProductAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order. The first missing id throws and leaves every later field unset,
    // even though this.target is already assigned.
    target.layout_pin = Utils.findRequiredViewAsType(source, R.id.layout_pin, "field 'layout_pin'", LinearLayout.class);
    target.layout_kan = Utils.findRequiredViewAsType(source, R.id.layout_kan, "field 'layout_kan'", LinearLayout.class);
    // A view that is both a field and a click source is fetched once, checked by castView, stored
    // on the target and then given its listener. If tv_right is not a TextView, castView fails
    // with an error that names the field.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131297185 = view;
    // Each listener captures the final target and forwards the raw view, so onClick receives the
    // tapped view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // image follows the same field-plus-click pattern, but it must be an ImageView.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onClick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_old_price = Utils.findRequiredViewAsType(source, R.id.et_old_price, "field 'et_old_price'", EditText.class);
    // This is a plain RecyclerView, while ProductActivity binds R.id.recycler as a
    // SwipeMenuRecyclerView. Each field's type must match the widget in its own layout, or the
    // lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.ll_operate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'll_operate'", LinearLayout.class);
    // The four date views, start and end for both pin and kan, all go to the same onClick, so it
    // can only tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_date_start_pin, "field 'tv_date_start_pin' and method 'onClick'");
    target.tv_date_start_pin = Utils.castView(view, R.id.tv_date_start_pin, "field 'tv_date_start_pin'", TextView.class);
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_end_pin, "field 'tv_date_end_pin' and method 'onClick'");
    target.tv_date_end_pin = Utils.castView(view, R.id.tv_date_end_pin, "field 'tv_date_end_pin'", TextView.class);
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These inputs are only looked up and get no listener, so unbind just nulls their fields.
    target.et_price_pin = Utils.findRequiredViewAsType(source, R.id.et_price_pin, "field 'et_price_pin'", EditText.class);
    target.et_qty_pin = Utils.findRequiredViewAsType(source, R.id.et_qty_pin, "field 'et_qty_pin'", EditText.class);
    target.et_day_pin = Utils.findRequiredViewAsType(source, R.id.et_day_pin, "field 'et_day_pin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_date_start_kan, "field 'tv_date_start_kan' and method 'onClick'");
    target.tv_date_start_kan = Utils.castView(view, R.id.tv_date_start_kan, "field 'tv_date_start_kan'", TextView.class);
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_end_kan, "field 'tv_date_end_kan' and method 'onClick'");
    target.tv_date_end_kan = Utils.castView(view, R.id.tv_date_end_kan, "field 'tv_date_end_kan'", TextView.class);
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_min = Utils.findRequiredViewAsType(source, R.id.et_min, "field 'et_min'", EditText.class);
    target.et_qty_kan = Utils.findRequiredViewAsType(source, R.id.et_qty_kan, "field 'et_qty_kan'", EditText.class);
    target.et_day_kan = Utils.findRequiredViewAsType(source, R.id.et_day_kan, "field 'et_day_kan'", EditText.class);
    // Both switches are bound without a listener here, so this class adds nothing to their state.
    target.sw_spot_pin = Utils.findRequiredViewAsType(source, R.id.sw_spot_pin, "field 'sw_spot_pin'", Switch.class);
    target.sw_spot_kan = Utils.findRequiredViewAsType(source, R.id.sw_spot_kan, "field 'sw_spot_kan'", Switch.class);
    // From here on, views are bound for clicks only. The description names just the method, and
    // that text appears in the error if the id is missing.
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
    // btn_ok and ll_type follow the same click-only pattern, so a change in how they react belongs
    // in target.onClick, not here.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view2131296331 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws IllegalStateException because the last step of this method nulls
    // this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This clears exactly the fields the constructor assigned, so a field added there needs a
    // matching null here.
    target.layout_pin = null;
    target.layout_kan = null;
    target.tv_right = null;
    target.tv_type = null;
    target.image = null;
    target.et_name = null;
    target.et_remark = null;
    target.et_price = null;
    target.et_old_price = null;
    target.recyclerView = null;
    target.ll_operate = null;
    target.tv_date_start_pin = null;
    target.tv_date_end_pin = null;
    target.et_price_pin = null;
    target.et_qty_pin = null;
    target.et_day_pin = null;
    target.tv_date_start_kan = null;
    target.tv_date_end_kan = null;
    target.et_min = null;
    target.et_qty_kan = null;
    target.et_day_kan = null;
    target.sw_spot_pin = null;
    target.sw_spot_kan = null;

    // Detaching each listener before dropping the reference means neither the views point at
    // target through their listeners nor this binding holds the views.
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;

    // This is cleared last, so the guard above only trips once every earlier step has run.
    this.target = null;
  }
}
