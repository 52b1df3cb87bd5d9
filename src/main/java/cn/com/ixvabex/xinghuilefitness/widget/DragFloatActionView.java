/*
 * Lets a label be dragged inside its parent by moving it with setX and setY, and treats a short
 * touch as a click. ACTION_DOWN records the finger's screen position and the view's position. Once
 * the finger has passed the touch slop, each move adds the finger's offset to that start point. On
 * release, a drag is animated to the left or right edge depending on which half of the parent
 * holds the view's centre; otherwise performClick runs.
 */
package cn.com.ixvabex.xinghuilefitness.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * Floating label that the user can drag around inside its parent. A touch that moves less than
 * the touch slop is a click; a drag ends with the view snapped to the nearer side edge.
 */
public class DragFloatActionView extends TextView {

    /**
     * These are raw screen coordinates, because coordinates relative to the view would change as
     * the view itself moves.
     */
    private float downRawX, downRawY;
    private float startX, startY;
    private boolean dragging;

    public DragFloatActionView(Context context) {
        super(context);
    }

    public DragFloatActionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatActionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                setPressed(true);
                // Returning true for ACTION_DOWN is what lets this view receive the moves and the
                // up of the gesture.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!dragging && (Math.abs(dx) > slop || Math.abs(dy) > slop)) {
                    dragging = true;
                    setPressed(false);
                }
                if (dragging) {
                    // Example: a 1080 px wide parent and a 200 px wide view keep x within 0..880.
                    setX(clamp(startX + dx, 0, parentWidth() - getWidth()));
                    setY(clamp(startY + dy, 0, parentHeight() - getHeight()));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (dragging) {
                    float middle = getX() + getWidth() / 2f;
                    // Example: in that parent, a view whose centre is at 600 goes to 880 and one
                    // whose centre is at 400 goes to 0; Math.max keeps 0 when the view is wider
                    // than its parent.
                    float targetX = middle < parentWidth() / 2f ? 0 : parentWidth() - getWidth();
                    animate().x(Math.max(0, targetX)).setDuration(200).start();
                } else {
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Without a parent the view's own size is used, which pins the range to 0.
     */
    private int parentWidth() {
        View parent = (View) getParent();
        return parent == null ? getWidth() : parent.getWidth();
    }

    private int parentHeight() {
        View parent = (View) getParent();
        return parent == null ? getHeight() : parent.getHeight();
    }

    /**
     * An empty range, where the view is larger than its parent, returns min, so the view stays at
     * 0.
     */
    private static float clamp(float v, float min, float max) {
        if (max < min) {
            return min;
        }
        return Math.max(min, Math.min(max, v));
    }
}
