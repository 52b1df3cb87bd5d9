/*
 * Binds the four views of a placard list row to the holder's fields and clears them again. The
 * constructor looks each view up by id in the row and throws if one is absent or of the wrong
 * class; unbind nulls the same fields.
 */
package cn.com.ixvabex.xinghuilefitness.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

public class PlaCardListAdapter$ViewHolder_ViewBinding<T extends PlaCardListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PlaCardListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_liuyan = Utils.findRequiredViewAsType(source, R.id.tv_liuyan, "field 'tv_liuyan'", TextView.class);
        target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tv_del'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding is released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_date = null;
        target.tv_liuyan = null;
        target.tv_del = null;
        target.recycler = null;

        this.target = null;
    }
}
