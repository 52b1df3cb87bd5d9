/*
 * Binds LoginActivity's eight view fields for Butter Knife and routes btn_login and btn_weixin
 * clicks to target.onClick through debouncing listeners. The two button views are kept in fields
 * so unbind can remove their listeners. unbind then nulls every bound field and target, and a
 * second call throws because target is already null.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View view2131296329;

  private View view2131296338;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_user = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'et_user'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.tv_app = Utils.findRequiredViewAsType(source, R.id.tv_app, "field 'tv_app'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_tip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tv_tip2'", TextView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    // The button is looked up once and used both as the typed field via castView and as the
    // listener holder; the description names both uses so a missing view reports them together.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    view2131296329 = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before it re-enables itself
    // after the current one, in addition to the fastClick check in LoginActivity.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weixin, "field 'btn_weixin' and method 'onClick'");
    target.btn_weixin = Utils.castView(view, R.id.btn_weixin, "field 'btn_weixin'", Button.class);
    view2131296338 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_user = null;
    target.et_pwd = null;
    target.tv_app = null;
    target.tv_tip = null;
    target.tv_tip2 = null;
    target.ll_info = null;
    target.btn_login = null;
    target.btn_weixin = null;

    // Listeners are cleared before the references are dropped, so views that outlive this binding
    // no longer hold the activity through them.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;

    this.target = null;
  }
}
