/*
 * Connects a WorkerCardAdd2Activity to the views in source. The constructor looks up every
 * required view, stores it in the matching field of target, and gives six clickable views a
 * debouncing listener that forwards to target.onClick. Those six views are also kept in private
 * fields so that unbind can detach their listeners later. The constructor is marked for the UI
 * thread. unbind may run only once per binding: it nulls the target's view fields, clears the
 * listeners and drops target, and a second call throws IllegalStateException.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class WorkerCardAdd2Activity_ViewBinding<T extends WorkerCardAdd2Activity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Holds tv_right, kept only so unbind can remove its click listener; the following View fields
   * do the same for iv_mine, showImg, tv_group, iv_pic_add and tv_ok, in that order.
   */
  private View view2131297185;

  private View view2131296561;

  private View view2131296949;

  private View view2131297115;

  private View view2131296566;

  private View view2131297156;

  @UiThread
  public WorkerCardAdd2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception carrying this description if tv_right is missing
    // from source; the one View is then cast to TextView for target and kept locally for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131297185 = view;
    // Each DebouncingOnClickListener ignores repeated clicks in quick succession, and every
    // clickable view here calls the same target.onClick, which has to tell them apart by the View
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine, "field 'iv_mine' and method 'onClick'");
    target.iv_mine = Utils.castView(view, R.id.iv_mine, "field 'iv_mine'", ImageView.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.showImg, "field 'showImg' and method 'onClick'");
    target.showImg = Utils.castView(view, R.id.showImg, "field 'showImg'", ImageView.class);
    view2131296949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step; these views get no listener, so no
    // local field is kept for them.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_position = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'et_position'", EditText.class);
    target.et_jianjie = Utils.findRequiredViewAsType(source, R.id.et_jianjie, "field 'et_jianjie'", EditText.class);
    target.et_wx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'et_wx'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_group, "field 'tv_group' and method 'onClick'");
    target.tv_group = Utils.castView(view, R.id.tv_group, "field 'tv_group'", TextView.class);
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The leader and show choices each come as a RadioGroup plus its two RadioButtons, all bound
    // as plain fields.
    target.rg_isLeader = Utils.findRequiredViewAsType(source, R.id.rg_isLeader, "field 'rg_isLeader'", RadioGroup.class);
    target.rg_isShow = Utils.findRequiredViewAsType(source, R.id.rg_isShow, "field 'rg_isShow'", RadioGroup.class);
    target.gb_yes = Utils.findRequiredViewAsType(source, R.id.gb_yes, "field 'gb_yes'", RadioButton.class);
    target.gb_no = Utils.findRequiredViewAsType(source, R.id.gb_no, "field 'gb_no'", RadioButton.class);
    target.gb_show = Utils.findRequiredViewAsType(source, R.id.gb_show, "field 'gb_show'", RadioButton.class);
    target.gb_unShow = Utils.findRequiredViewAsType(source, R.id.gb_unShow, "field 'gb_unShow'", RadioButton.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    // The field recyclerView is bound to the view whose id is recycler.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // iv_pic_add and tv_ok have no field in the activity; they are looked up only to receive a
    // click listener, and the View is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.iv_pic_add, "method 'onClick'");
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    view2131297156 = view;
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
    // Calling unbind after the bindings were cleared throws here rather than reaching the nulled
    // listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field releases the activity's references to the views it was given.
    target.tv_right = null;
    target.iv_mine = null;
    target.showImg = null;
    target.et_name = null;
    target.et_position = null;
    target.et_jianjie = null;
    target.et_wx = null;
    target.tv_group = null;
    target.rg_isLeader = null;
    target.rg_isShow = null;
    target.gb_yes = null;
    target.gb_no = null;
    target.gb_show = null;
    target.gb_unShow = null;
    target.et_tel = null;
    target.et_pwd = null;
    target.recyclerView = null;

    // Clearing each listener removes the anonymous listener, and with it the path from the view
    // back to target, before the stored View is dropped.
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;

    // Cleared last, so the null check at the top of unbind catches any later call.
    this.target = null;
  }
}
