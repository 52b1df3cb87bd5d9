/*
 * Binds the two text views of a coupon-count row holder to the matching views inside its row, and
 * unbinds them again.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class CouponCountAdapter$ViewHolder_ViewBinding<T extends CouponCountAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CouponCountAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the row lacks the id or the view is not
        // a TextView, so both ids must stay in item_coupon_count.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tv_name = null;
        target.tv_dec = null;

        this.target = null;
    }
}
