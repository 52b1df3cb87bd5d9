/*
 * Connects MineActivity to its inflated layout. The constructor looks up the avatar and amount
 * views and stores them in the activity's fields. It then finds eleven menu views and gives each a
 * click listener that forwards to the activity's onClick. Each menu view is also kept in a field
 * here so that unbind can detach its listener. unbind may run only once; afterwards the activity's
 * view fields are null and the menu views no longer call back into it.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

public class MineActivity_ViewBinding<T extends MineActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  protected T target;

  /**
   * Each view field holds the menu view found for one id and is kept only so unbind can remove its
   * listener.
   */
  private View view2131297219;

  private View view2131297159;

  private View view2131297089;

  private View view2131297076;

  private View view2131297184;

  private View view2131297188;

  private View view2131297124;

  private View view2131297139;

  private View view2131297138;

  private View view2131297198;

  private View view2131297177;

  @UiThread
  public MineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The typed lookup both finds the view and checks that it is a CircleImageView; the
    // description string names the field in any failure message.
    target.iv_mine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'iv_mine'", CircleImageView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'onClick'");
    view2131297219 = view;
    // The debouncing listener filters rapid repeated clicks before doClick runs, then passes the
    // tapped view to the activity's onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    view2131297159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_destroy, "method 'onClick'");
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daka, "method 'onClick'");
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    view2131297184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_role, "method 'onClick'");
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onClick'");
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout_wx, "method 'onClick'");
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'onClick'");
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_radar, "method 'onClick'");
    view2131297177 = view;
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
    // A second unbind call throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields are null, so code that touches iv_mine or tv_amount
    // after unbind sees null.
    target.iv_mine = null;
    target.tv_amount = null;

    // Each listener is removed before its field is cleared, so the views stop calling
    // target.onClick and no longer reference this binding.
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131297177.setOnClickListener(null);
    view2131297177 = null;

    // Cleared last; this marks the binding as spent for the check above.
    this.target = null;
  }
}
