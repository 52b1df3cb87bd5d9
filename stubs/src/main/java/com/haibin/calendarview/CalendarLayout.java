// Stand-in for haibin CalendarView's CalendarLayout, written for this app: a vertical layout that
// collapses its CalendarView to one week row on an upward swipe over it and expands it again on a
// downward one.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private CalendarView calendarView;
    private float downX, downY;
    private boolean overCalendar;
    private final int slop;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) calendarView = (CalendarView) child;
        }
    }

    /** Whether the calendar shows its whole month rather than one week. */
    public boolean isExpand() {
        return calendarView == null || !calendarView.isWeekMode();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (calendarView == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                overCalendar = downY >= calendarView.getTop() && downY < calendarView.getBottom();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (overCalendar && Math.abs(dy) > slop && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                    calendarView.setWeekMode(dy < 0);
                    overCalendar = false;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
