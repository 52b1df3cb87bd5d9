/*
 * Binds the views of a ShopInfoActivity layout to the activity's fields and sends clicks on five
 * of them to the activity's single onClick method; unbind later undoes both steps. The constructor
 * looks up each view by id under the given source view, casting it where a field needs a typed
 * view. It keeps a private reference to every clickable view so that unbind can detach that view's
 * listener. A target can be unbound only once, because a second call throws.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShopInfoActivity_ViewBinding<T extends ShopInfoActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null also marks the
   * binding as already cleared.
   */
  protected T target;

  /**
   * The click-bound views are kept only so unbind can clear their listeners; the ll_fee_type view
   * has no matching activity field.
   */
  private View bannerView;

  private View imageView;

  private View btnOkView;

  private View feeTypeView;

  private View llFeeTypeView;

  @UiThread
  public ShopInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // class, so dropping one of these ids from the layout makes binding fail at once instead of
    // leaving a null field.
    target.ll_home = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click listener, and the description names both uses
    // so any error message reports each of them.
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'iv_banner' and method 'onClick'");
    target.iv_banner = Utils.castView(view, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
    bannerView = view;
    // DebouncingOnClickListener ignores a repeat click until the main thread has run its posted
    // re-enable, so a double tap reaches onClick once; each listener passes the clicked view, and
    // the activity tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onClick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_group_name = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'et_group_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fee_type, "field 'tv_fee_type' and method 'onClick'");
    target.tv_fee_type = Utils.castView(view, R.id.tv_fee_type, "field 'tv_fee_type'", TextView.class);
    feeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // ll_fee_type is bound only for clicks, so it gets no activity field, only the private
    // reference used by unbind.
    view = Utils.findRequiredView(source, R.id.ll_fee_type, "method 'onClick'");
    llFeeTypeView = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.ll_home = null;
    target.iv_banner = null;
    target.image = null;
    target.btn_ok = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_address = null;
    target.et_group_name = null;
    target.tv_fee_type = null;
    target.recyclerView = null;

    // Clearing the listeners also drops the anonymous listeners' reference to target, which the
    // views would otherwise keep alive after unbind.
    bannerView.setOnClickListener(null);
    bannerView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    feeTypeView.setOnClickListener(null);
    feeTypeView = null;
    llFeeTypeView.setOnClickListener(null);
    llFeeTypeView = null;
  }
}
