/*
 * Binds the view fields of FightGroupCustomActivity to views found by id in the source view, and
 * clears them again on unbind. Each lookup goes through findRequiredViewAsType, which fails if the
 * id is absent or the view has another type, so the layout and the field types must agree. unbind
 * works only once: it nulls target, and a second call throws IllegalStateException.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FightGroupCustomActivity_ViewBinding<T extends FightGroupCustomActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is what marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public FightGroupCustomActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_pin_price = Utils.findRequiredViewAsType(source, R.id.tv_pin_price, "field 'tv_pin_price'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.rl_dec = Utils.findRequiredViewAsType(source, R.id.rl_dec, "field 'rl_dec'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The layout id recycler fills the field named recyclerView; the names differ, so the string
    // in the call names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views once the bindings are
    // released.
    target.tv_name = null;
    target.tv_remark = null;
    target.tv_pin_price = null;
    target.tv_old_price = null;
    target.tv_date = null;
    target.tv_dec = null;
    target.image = null;
    target.rl_dec = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
