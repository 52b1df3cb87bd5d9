package cn.com.ixvabex.xinghuilefitness.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout for the picture grids of the edit pages, which sit inside a scrolling page: with a
 * wrap_content height the list measures and shows all its rows (auto-measure).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
