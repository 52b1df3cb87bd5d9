/*
 * Connects a WorkerCardAddActivity to the views in source. The constructor finds each required
 * view, assigns it to the target's field, and gives seven clickable views a debouncing listener
 * that forwards to target.onClick; those seven are also held in private fields. unbind reverses
 * this once: it nulls every view field on target, removes the seven listeners and drops target,
 * and any later call throws IllegalStateException. The constructor is marked for the UI thread.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class WorkerCardAddActivity_ViewBinding<T extends WorkerCardAddActivity> implements Unbinder {
  /**
   * The bound activity; unbind nulls it, and that null is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Holds tv_right for unbind; the following View fields hold, in order, iv_mine, tv_group,
   * tv_pic, tv_video, btn_ok and tv_touxiang, each kept only so its listener can be removed.
   */
  private View view2131297185;

  private View view2131296561;

  private View view2131297115;

  private View view2131297164;

  private View view2131297237;

  private View view2131296331;

  private View view2131297229;

  @UiThread
  public WorkerCardAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If tv_right is missing from source, findRequiredView fails with an exception carrying this
    // description; otherwise the View is cast to TextView for target and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131297185 = view;
    // The debouncing listener ignores repeated clicks in quick succession; all seven clickable
    // views share target.onClick, which distinguishes them by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These five TextViews are bound as plain fields with no listener, so they need no local copy.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // iv_mine is both a field of target and a click target, so it follows the same three steps as
    // tv_right.
    view = Utils.findRequiredView(source, R.id.iv_mine, "field 'iv_mine' and method 'onClick'");
    target.iv_mine = Utils.castView(view, R.id.iv_mine, "field 'iv_mine'", ImageView.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // Only the leader choice is bound here: its RadioGroup and two RadioButtons, with no listener.
    target.rg_isLeader = Utils.findRequiredViewAsType(source, R.id.rg_isLeader, "field 'rg_isLeader'", RadioGroup.class);
    target.gb_yes = Utils.findRequiredViewAsType(source, R.id.gb_yes, "field 'gb_yes'", RadioButton.class);
    target.gb_no = Utils.findRequiredViewAsType(source, R.id.gb_no, "field 'gb_no'", RadioButton.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    // The six tag inputs are bound one by one, in order from ed_tag1 to ed_tag6.
    target.ed_tag1 = Utils.findRequiredViewAsType(source, R.id.ed_tag1, "field 'ed_tag1'", EditText.class);
    target.ed_tag2 = Utils.findRequiredViewAsType(source, R.id.ed_tag2, "field 'ed_tag2'", EditText.class);
    target.ed_tag3 = Utils.findRequiredViewAsType(source, R.id.ed_tag3, "field 'ed_tag3'", EditText.class);
    target.ed_tag4 = Utils.findRequiredViewAsType(source, R.id.ed_tag4, "field 'ed_tag4'", EditText.class);
    target.ed_tag5 = Utils.findRequiredViewAsType(source, R.id.ed_tag5, "field 'ed_tag5'", EditText.class);
    target.ed_tag6 = Utils.findRequiredViewAsType(source, R.id.ed_tag6, "field 'ed_tag6'", EditText.class);
    // The field recyclerView is bound to the view whose id is recycler.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.ll_operate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'll_operate'", LinearLayout.class);
    // tv_pic, tv_video, btn_ok and tv_touxiang have no field in the activity; each is looked up
    // only to get a click listener and is kept solely so unbind can remove it.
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
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_touxiang, "method 'onClick'");
    view2131297229 = view;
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
    // A second unbind throws here instead of failing on the listener fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every view field assigned in the constructor is nulled, including those with no listener, so
    // the activity keeps no reference to the views.
    target.tv_right = null;
    target.tv_name = null;
    target.tv_shop_name = null;
    target.tv_tel = null;
    target.tv_position = null;
    target.tv_address = null;
    target.iv_mine = null;
    target.et_name = null;
    target.et_position = null;
    target.et_jianjie = null;
    target.et_wx = null;
    target.tv_group = null;
    target.rg_isLeader = null;
    target.gb_yes = null;
    target.gb_no = null;
    target.et_tel = null;
    target.et_pwd = null;
    target.ed_tag1 = null;
    target.ed_tag2 = null;
    target.ed_tag3 = null;
    target.ed_tag4 = null;
    target.ed_tag5 = null;
    target.ed_tag6 = null;
    target.recyclerView = null;
    target.ll_operate = null;

    // Each listener is removed before its View field is dropped, which breaks the link from the
    // view back to target through the anonymous listener.
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;

    // Cleared last, so the null check at the top of unbind rejects any later call.
    this.target = null;
  }
}
