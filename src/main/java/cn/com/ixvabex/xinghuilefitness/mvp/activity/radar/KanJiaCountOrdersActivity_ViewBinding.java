/*
 * Connects the layout's views to the fields of KanJiaCountOrdersActivity. The constructor finds
 * each id in the source view and casts it to the field's type, and unbind sets those same fields
 * back to null. Utils.findRequiredViewAsType fails when an id is missing or has the wrong view
 * type, so the layout must contain every bound id. unbind may run only once: it drops the target
 * at the end, and a second call throws IllegalStateException.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class KanJiaCountOrdersActivity_ViewBinding<T extends KanJiaCountOrdersActivity> implements Unbinder {
  protected T target;

  @UiThread
  public KanJiaCountOrdersActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_pin_price = Utils.findRequiredViewAsType(source, R.id.tv_pin_price, "field 'tv_pin_price'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The layout id recycler is stored in the field recyclerView. A failed lookup reports the
    // quoted field name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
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
    target.iv_more = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Clearing target marks the binding as used up, and the null check at the start of unbind
    // depends on this.
    this.target = null;
  }
}
