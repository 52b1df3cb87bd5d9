/*
 * Binds the five views of one course row into a CourseTiceAdapter.ViewHolder by id, then sets them
 * back to null on unbind. unbind needs the constructor to have run first, and it can run only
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

/**
 * Keeps the holder whose fields it filled, so unbind knows which fields to null.
 */
public class CourseTiceAdapter$ViewHolder_ViewBinding<T extends CourseTiceAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CourseTiceAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view has another type, and the
        // message names the field.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_name = null;
        target.tv_remark = null;
        target.tv_time = null;
        target.image = null;
        target.tv_top = null;

        this.target = null;
    }
}
