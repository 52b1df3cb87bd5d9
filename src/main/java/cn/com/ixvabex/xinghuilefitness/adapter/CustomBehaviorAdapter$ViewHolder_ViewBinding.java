/*
 * Binds the name, date, description and avatar views of one behavior row into a
 * CustomBehaviorAdapter.ViewHolder by id and sets them back to null on unbind, which can run only
 * once.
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

public class CustomBehaviorAdapter$ViewHolder_ViewBinding<T extends CustomBehaviorAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CustomBehaviorAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws when an id is missing or the view has another type, and the message gives the
        // field name.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null below, so a repeated unbind stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_name = null;
        target.tv_date = null;
        target.tv_dec = null;
        target.image = null;

        this.target = null;
    }
}
