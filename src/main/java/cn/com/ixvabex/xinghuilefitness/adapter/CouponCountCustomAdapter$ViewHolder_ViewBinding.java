/*
 * Binds the image and three text views of the custom coupon-count row holder to its row views, and
 * clears them again on unbind.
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

public class CouponCountCustomAdapter$ViewHolder_ViewBinding<T extends CouponCountCustomAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CouponCountCustomAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing from the row or the
        // view has another type, so all four ids must exist in item_coupon_count_custom.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tv_custom_name = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'tv_custom_name'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since the first call cleared target; the fields below are nulled
        // so the holder stops holding the row's views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.image = null;
        target.tv_custom_name = null;
        target.tv_name = null;
        target.tv_dec = null;

        this.target = null;
    }
}
