/*
 * Binds the view fields of FightGroupOrdersActivity to views found by id in the source view. It
 * also routes clicks on the rl_dec row to the activity's onClick, and undoes both on unbind.
 * Lookups use findRequiredView and findRequiredViewAsType, which fail when the id is missing or
 * the type differs. unbind works only once: target is nulled at the end, and a repeat call throws
 * IllegalStateException.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FightGroupOrdersActivity_ViewBinding<T extends FightGroupOrdersActivity> implements Unbinder {
  /**
   * Non-null until unbind; its null state marks the bindings as cleared.
   */
  protected T target;

  /**
   * The click row is held here because the activity has no field for it, and unbind needs it to
   * remove the listener.
   */
  private View rlDecView;

  @UiThread
  public FightGroupOrdersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_pin_price = Utils.findRequiredViewAsType(source, R.id.tv_pin_price, "field 'tv_pin_price'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The layout id recycler fills the field named recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_dec, "method 'onClick'");
    rlDecView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing the
    // view to target.onClick. The activity also applies its own fastClick check.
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

    target.tv_name = null;
    target.tv_remark = null;
    target.tv_pin_price = null;
    target.tv_old_price = null;
    target.tv_date = null;
    target.tv_dec = null;
    target.image = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // The listener is removed before the reference is dropped, so the row no longer calls into the
    // released activity.
    rlDecView.setOnClickListener(null);
    rlDecView = null;

    this.target = null;
  }
}
