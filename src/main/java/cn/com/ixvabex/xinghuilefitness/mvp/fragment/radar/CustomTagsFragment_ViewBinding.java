package cn.com.ixvabex.xinghuilefitness.mvp.fragment.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.ixvabex.xinghuilefitness.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds the refresh layout and recycler view of the fragment's layout to its fields.
 */
public class CustomTagsFragment_ViewBinding<T extends CustomTagsFragment>
        implements Unbinder {
    protected T target;

    @UiThread
    public CustomTagsFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Required lookups: binding throws if either id is missing or its view has another type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops the view references once the view is gone.
        target.refreshLayout = null;
        target.recyclerView = null;

        this.target = null;
    }
}
