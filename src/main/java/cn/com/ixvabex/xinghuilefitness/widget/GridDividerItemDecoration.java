/*
 * Reserves a gap of size pixels to the right of and below grid cells and paints those gaps grey.
 * getItemOffsets and onDraw use the same lastColumn and lastRow tests, both based on the adapter
 * position and the span count, so the painted lines fill exactly the space that was reserved.
 */
package cn.com.ixvabex.xinghuilefitness.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Thin dividers between the cells of a grid list: a line right of every cell that is not last in
 * its row and below every cell that is not in the last row.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;

    public GridDividerItemDecoration(Context context) {
        // One dp rounded down, with a minimum of 1 px: density 1.5 gives 1 and density 3 gives 3.
        size = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFFE5E5E5);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any other layout manager counts as a single column, so only lines below cells are made.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A child without an adapter position, such as one being removed, gets no gap.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.set(0, 0, lastColumn(parent, position) ? 0 : size, lastRow(parent, state, position) ? 0 : size);
    }

    private boolean lastColumn(RecyclerView parent, int position) {
        // Example: with span 3, positions 2, 5 and 8 end their rows.
        return (position + 1) % spanCount(parent) == 0;
    }

    private boolean lastRow(RecyclerView parent, RecyclerView.State state, int position) {
        int span = spanCount(parent);
        // The row count is rounded up: 7 items with span 3 give 3 rows, so only position 6 is in
        // the last row.
        int rows = (state.getItemCount() + span - 1) / span;
        return position / span == rows - 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin;
            int right = child.getRight() + lp.rightMargin;
            int top = child.getTop() - lp.topMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean lastColumn = lastColumn(parent, position);
            boolean lastRow = lastRow(parent, state, position);
            if (!lastRow) {
                // The bottom line also covers the right gap, so it meets the next cell's line at
                // the corner.
                c.drawRect(left, bottom, lastColumn ? right : right + size, bottom + size, paint);
            }
            if (!lastColumn) {
                // For the same reason the right line reaches into the bottom gap, except on the
                // last row.
                c.drawRect(right, top, right + size, lastRow ? bottom : bottom + size, paint);
            }
        }
    }
}
