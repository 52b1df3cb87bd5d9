/*
 * Watches vertical touch movement for a downward pull that starts at, or reaches, the top of the
 * list. downY holds the pull's starting y, or -1 when no pull is being tracked. loading blocks
 * further calls until the owner calls onDropDownComplete.
 */
package cn.com.ixvabex.xinghuilefitness.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * Chat message list. Pulling down while the list already shows its first row asks the
 * OnDropDownListener for older rows, once per pull, until onDropDownComplete() is called.
 */
public class DropDownListView extends ListView {

    private OnDropDownListener onDropDownListener;
    private boolean loading;
    private float downY = -1;

    public DropDownListView(Context context) {
        super(context);
    }

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropDownListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDropDownListener(OnDropDownListener onDropDownListener) {
        this.onDropDownListener = onDropDownListener;
    }

    /**
     * Ends the current load, so the next pull asks again.
     */
    public void onDropDownComplete() {
        loading = false;
    }

    /**
     * An empty list, which has no first child, counts as being at the top.
     */
    private boolean atTop() {
        if (getFirstVisiblePosition() != 0) {
            return false;
        }
        View first = getChildAt(0);
        return first == null || first.getTop() >= getListPaddingTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = atTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // A scroll that reaches the top during the gesture starts the pull from that
                // point.
                if (downY < 0 && atTop()) {
                    downY = ev.getY();
                }
                // The pull must exceed 48 dp; at density 2 that is 96 px.
                float threshold = 48 * getResources().getDisplayMetrics().density;
                if (downY >= 0 && ev.getY() - downY > threshold && !loading
                        && onDropDownListener != null) {
                    loading = true;
                    // Clearing downY makes one pull fire only once.
                    downY = -1;
                    onDropDownListener.onDropDown();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
            default:
                break;
        }
        // Every event is still passed to ListView, so scrolling works as usual.
        return super.onTouchEvent(ev);
    }

    public interface OnDropDownListener {
        void onDropDown();
    }
}
