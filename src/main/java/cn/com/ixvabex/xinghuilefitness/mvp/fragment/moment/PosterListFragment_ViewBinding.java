/*
 * Finds the refresh layout and the list by id in the inflated view and stores them, cast to their
 * types, in a PosterListFragment's fields. unbind nulls both fields and the stored target, so a
 * second unbind throws IllegalStateException. Unlike the binding for the moment fragment, this one
 * attaches no click handler.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PosterListFragment_ViewBinding<T extends PosterListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public PosterListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;
        target.recyclerView = null;

        this.target = null;
    }
}
