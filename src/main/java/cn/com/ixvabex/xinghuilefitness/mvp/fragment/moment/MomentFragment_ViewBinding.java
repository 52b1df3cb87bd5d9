/*
 * Connects a MomentFragment to its inflated layout: the constructor finds the refresh layout and
 * the swipe-menu list by id and stores them, cast to their types, in the fragment's fields. It
 * also routes taps on the add button to the fragment's onClick through a debouncing listener.
 * unbind undoes each of these steps and may run only once, because a second call finds the target
 * cleared and throws IllegalStateException.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.fragment.moment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MomentFragment_ViewBinding<T extends MomentFragment> implements Unbinder {
    protected T target;

    /**
     * This field keeps the add button so that unbind can detach its listener, since the fragment
     * holds no field for this button.
     */
    private View tvAddView;

    @UiThread
    public MomentFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
        tvAddView = view;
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

        target.refreshLayout = null;
        target.recyclerView = null;
        // Removing the listener releases the anonymous listener, which still holds the fragment
        // through the captured target.
        tvAddView.setOnClickListener(null);
        tvAddView = null;

        this.target = null;
    }
}
