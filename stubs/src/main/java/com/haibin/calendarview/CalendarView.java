// Stand-in for haibin CalendarView, written for this app: a month grid drawn with Canvas (days,
// lunar dates, scheme marks, today and the selection), swiped by month, with a year page of
// months; it reports selection, long press, month and year changes.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws only the shown month's own days in its grid, so a tap on a blank cell does nothing,
 * whereas the library by default also fills the grid with days of the neighbouring months and lets
 * them be tapped.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        /**
         * Never called by this stub, since paging stops at the year limits and every drawn day is
         * inside them; the library calls it for a day outside its min and max range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarLongClickListener {
        /**
         * Never called here either, for the same reason, unlike the library, which reports a long
         * press on a day outside its range this way.
         */
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }

    private static final int MIN_YEAR = 1971, MAX_YEAR = 2055;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Calendar today;
    private Calendar selected;
    private int shownYear, shownMonth;
    private boolean yearMode, weekMode;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;
    private OnMonthChangeListener monthListener;
    private OnCalendarLongClickListener longClickListener;
    private boolean preventLongPressedSelected;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private final float density;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                tap(e.getX(), e.getY(), false);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                tap(e.getX(), e.getY(), true);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) <= Math.abs(vy)) return false;
                if (yearMode) {
                    showYear(shownYear + (vx < 0 ? 1 : -1));
                } else {
                    showMonth(shownYear, shownMonth + (vx < 0 ? 1 : -1));
                }
                return true;
            }
        });
    }

    private static Calendar day(int y, int m, int d) {
        Calendar c = new Calendar();
        c.setYear(y);
        c.setMonth(m);
        c.setDay(d);
        return c;
    }

    public int getCurYear() { return today.getYear(); }
    public int getCurMonth() { return today.getMonth(); }
    public int getCurDay() { return today.getDay(); }

    /** Also reports the current selection at once, as not clicked. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener l) {
        selectListener = l;
        if (l != null) l.onCalendarSelect(selected, false);
    }

    public void setOnYearChangeListener(OnYearChangeListener l) { yearListener = l; }
    public void setOnMonthChangeListener(OnMonthChangeListener l) { monthListener = l; }

    /** With preventLongPressedSelected false, a long-pressed day is also selected. */
    public void setOnCalendarLongClickListener(OnCalendarLongClickListener l, boolean preventLongPressedSelected) {
        longClickListener = l;
        this.preventLongPressedSelected = preventLongPressedSelected;
    }

    /** Marks days: each key is the day's Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes = map == null ? new HashMap<String, Calendar>() : map;
        invalidate();
    }

    /** Goes back to today's month and selects today. */
    public void scrollToCurrent() {
        yearMode = false;
        showMonth(today.getYear(), today.getMonth());
        select(today, false);
    }

    /** Shows the twelve months of a year; tapping one shows that month. */
    public void showYearSelectLayout(int year) {
        yearMode = true;
        showYear(year);
        requestLayout();
    }

    /** The days of the selected range; a single selection has none. */
    public List<Calendar> getSelectCalendarRange() {
        return new ArrayList<>();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Collapsed to the week row of the selection (CalendarLayout), or the whole month. */
    void setWeekMode(boolean week) {
        weekMode = week;
        requestLayout();
        invalidate();
    }

    boolean isWeekMode() {
        return weekMode;
    }

    private void showYear(int year) {
        if (year < MIN_YEAR || year > MAX_YEAR) return;
        boolean changed = year != shownYear;
        shownYear = year;
        invalidate();
        if (changed && yearListener != null) yearListener.onYearChange(year);
    }

    private void showMonth(int year, int month) {
        if (month < 1) { year--; month = 12; }
        if (month > 12) { year++; month = 1; }
        if (year < MIN_YEAR || year > MAX_YEAR) return;
        boolean yearChanged = year != shownYear, changed = yearChanged || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        invalidate();
        if (yearChanged && yearListener != null) yearListener.onYearChange(year);
        if (changed && monthListener != null) monthListener.onMonthChange(year, month);
    }

    private void select(Calendar c, boolean click) {
        selected = c;
        invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(c, click);
    }

    // ---- layout of the grid

    private int daysInMonth() {
        return new java.util.GregorianCalendar(shownYear, shownMonth - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Column of the 1st (0 = Sunday). */
    private int firstColumn() {
        return new java.util.GregorianCalendar(shownYear, shownMonth - 1, 1).get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int rows() {
        return (firstColumn() + daysInMonth() + 6) / 7;
    }

    /** The row shown in week mode: the selection's when it is in this month, else the first. */
    private int weekRow() {
        boolean here = selected.getYear() == shownYear && selected.getMonth() == shownMonth;
        return here ? (firstColumn() + selected.getDay() - 1) / 7 : 0;
    }

    private float headerHeight() { return 30 * density; }
    private float cellHeight() { return 52 * density; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (headerHeight() + cellHeight() * (weekMode && !yearMode ? 1 : 6));
        super.onMeasure(widthMeasureSpec, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 7f, top = headerHeight(), ch = cellHeight();
        paint.setTextAlign(Paint.Align.CENTER);
        if (yearMode) {
            float mw = getWidth() / 3f, mh = (getHeight() - top) / 4f;
            paint.setColor(Color.BLACK);
            paint.setTextSize(16 * density);
            canvas.drawText(shownYear + "年", getWidth() / 2f, top * 0.7f, paint);
            for (int m = 0; m < 12; m++) {
                boolean cur = shownYear == today.getYear() && m + 1 == today.getMonth();
                paint.setColor(cur ? Color.rgb(0x04, 0x6c, 0xea) : Color.DKGRAY);
                canvas.drawText((m + 1) + "月", mw * (m % 3 + 0.5f), top + mh * (m / 3 + 0.5f), paint);
            }
            return;
        }
        paint.setTextSize(12 * density);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) canvas.drawText(WEEK[i], w * (i + 0.5f), top * 0.65f, paint);
        int first = firstColumn(), n = daysInMonth(), onlyRow = weekMode ? weekRow() : -1;
        for (int d = 1; d <= n; d++) {
            int cell = first + d - 1, row = cell / 7, col = cell % 7;
            if (onlyRow >= 0 && row != onlyRow) continue;
            float cx = w * (col + 0.5f), cy = top + ch * ((onlyRow >= 0 ? 0 : row) + 0.5f);
            Calendar c = day(shownYear, shownMonth, d);
            boolean isSelected = c.toString().equals(selected.toString());
            boolean isToday = c.toString().equals(today.toString());
            if (isSelected) {
                paint.setColor(Color.rgb(0x04, 0x6c, 0xea));
                canvas.drawCircle(cx, cy, Math.min(w, ch) * 0.45f, paint);
            }
            Calendar scheme = schemes.get(c.toString());
            if (scheme != null) {
                paint.setColor(scheme.getSchemeColor());
                float r = 7 * density, sx = cx + w * 0.28f, sy = cy - ch * 0.28f;
                canvas.drawCircle(sx, sy, r, paint);
                if (scheme.getScheme() != null) {
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(9 * density);
                    canvas.drawText(scheme.getScheme(), sx, sy + 3 * density, paint);
                }
            }
            paint.setTextSize(15 * density);
            paint.setColor(isSelected ? Color.WHITE : isToday ? Color.rgb(0x04, 0x6c, 0xea) : Color.BLACK);
            canvas.drawText(String.valueOf(d), cx, cy, paint);
            paint.setTextSize(9 * density);
            paint.setColor(isSelected ? Color.WHITE : Color.GRAY);
            canvas.drawText(c.getLunar(), cx, cy + 13 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void tap(float x, float y, boolean longPress) {
        float top = headerHeight();
        if (y < top) return;
        if (yearMode) {
            if (longPress) return;
            int col = (int) (x / (getWidth() / 3f)), row = (int) ((y - top) / ((getHeight() - top) / 4f));
            yearMode = false;
            requestLayout();
            showMonth(shownYear, Math.min(11, row * 3 + col) + 1);
            return;
        }
        int col = (int) (x / (getWidth() / 7f));
        int row = weekMode ? weekRow() : (int) ((y - top) / cellHeight());
        int d = row * 7 + col - firstColumn() + 1;
        if (col > 6 || d < 1 || d > daysInMonth()) return;
        Calendar c = day(shownYear, shownMonth, d);
        if (longPress) {
            if (longClickListener != null) longClickListener.onCalendarLongClick(c);
            if (preventLongPressedSelected) return;
        }
        select(c, true);
    }
}
