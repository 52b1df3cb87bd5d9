/*
 * Connects CustomMoveActivity to its layout. The constructor finds each required view in source by
 * id and assigns the activity's TextView and ImageView fields. It also attaches a
 * DebouncingOnClickListener to each of the four clickable views, and every listener forwards to
 * target.onClick, which branches on the view id. The clickable views are kept in fields so that
 * unbind can detach their listeners. unbind nulls the activity's fields, removes the listeners and
 * clears target, so a second call throws IllegalStateException.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class CustomMoveActivity_ViewBinding<T extends CustomMoveActivity> implements Unbinder {
  protected T target;

  private View view2131297070;

  private View view2131296878;

  private View view2131296905;

  private View view2131296331;

  @UiThread
  public CustomMoveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
    target.tv_to = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tv_to'", TextView.class);
    // tv_custom_num is both a bound field and a click source, so it is found once as a View, then
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_custom_num, "field 'tv_custom_num' and method 'onClick'");
    target.tv_custom_num = Utils.castView(view, R.id.tv_custom_num, "field 'tv_custom_num'", TextView.class);
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_from = Utils.findRequiredViewAsType(source, R.id.iv_from, "field 'iv_from'", ImageView.class);
    target.iv_to = Utils.findRequiredViewAsType(source, R.id.iv_to, "field 'iv_to'", ImageView.class);
    // rl_from, rl_to and btn_ok are only click sources and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.rl_from, "method 'onClick'");
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to, "method 'onClick'");
    view2131296905 = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_from = null;
    target.tv_to = null;
    target.tv_custom_num = null;
    target.iv_from = null;
    target.iv_to = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;

    this.target = null;
  }
}
