/*
 * Binds the twelve views of a product row to the holder's fields and releases them. The
 * constructor finds each view by id in the row view and throws if any is missing or not of the
 * expected class, so the row layout must contain all twelve ids. unbind sets every field back to
 * null and then drops the target, after which a second call throws.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class ProductAdapter$ViewHolder_ViewBinding<T extends ProductAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ProductAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.rl_drown = Utils.findRequiredViewAsType(source, R.id.rl_drown, "field 'rl_drown'", RelativeLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        // iv_share is bound as a TextView, not an ImageView, so the view with this id must be a
        // TextView for the class check to pass.
        target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", TextView.class);
        target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
        // ll_foot is the row footer that ProductAdapter shows or hides depending on its select
        // flag.
        target.ll_foot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'll_foot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The null check catches a repeated unbind, since target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rl_drown = null;
        target.tv_name = null;
        target.tv_remark = null;
        target.tv_old_price = null;
        target.tv_price = null;
        target.tv_online = null;
        target.image = null;
        target.iv_share = null;
        target.tv_top = null;
        target.tv_type = null;
        target.tv_update = null;
        target.ll_foot = null;

        this.target = null;
    }
}
