/*
 * Binds the index, name and remark text views and the image of the worker coupon-count row holder
 * to its row views, and clears them on unbind.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class CouponCountWorkerAdapter$ViewHolder_ViewBinding<T extends CouponCountWorkerAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CouponCountWorkerAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if item_coupon_count_worker lacks the id
        // or holds a different view type.
        target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tv_index = null;
        target.tv_name = null;
        target.tv_remark = null;
        target.image = null;

        // Dropping target ends the binding, so any later unbind call fails the check above.
        this.target = null;
    }
}
