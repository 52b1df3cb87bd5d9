// Stand-in for MPAndroidChart 3.0's BarLineChartBase, written for this app: the axes of line and
// bar charts, and the x zoom/pan (zoom(), drag, pinch, double tap) over the x range.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean doubleTapToZoom = true, pinchZoom, drawGridBackground, dragEnabled = true,
            scaleEnabled = true, highlightPerDrag = true;
    int maxVisibleCount = 100;
    /** x zoom (1 = whole range) and the start of the visible window, as a fraction of the range. */
    float zoomX = 1f, viewStart;
    private float lastX;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;
    final Paint grid = new Paint();

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        grid.setColor(Color.GRAY);
        grid.setStrokeWidth(dp(0.5f));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                if (scaleEnabled) zoomAt(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapToZoom && scaleEnabled) zoomAt(1.4f, e.getX(), e.getY());
                return true;
            }
        });
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setDoubleTapToZoomEnabled(boolean b) { doubleTapToZoom = b; }
    /** Pinching scales x and y together rather than x only; only x is zoomed here either way. */
    public void setPinchZoom(boolean b) { pinchZoom = b; }
    public void setDrawGridBackground(boolean b) { drawGridBackground = b; }
    /** Values are drawn only while fewer entries than this are visible. */
    public void setMaxVisibleValueCount(int count) { maxVisibleCount = count; }
    public void setDragEnabled(boolean b) { dragEnabled = b; }
    public void setScaleEnabled(boolean b) { scaleEnabled = b; }
    public void setHighlightPerDragEnabled(boolean b) { highlightPerDrag = b; }

    /** Zooms x by scaleX (relative to the current zoom) keeping the value at pixel x in place. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        zoomAt(scaleX, x, y);
    }

    /** Resets the zoom to the whole range. */
    public void fitScreen() {
        zoomX = 1f;
        viewStart = 0f;
        invalidate();
    }

    private void zoomAt(float factor, float px, float py) {
        float old = zoomX;
        zoomX = Math.max(1f, zoomX * factor);
        float frac = content.width() > 0 ? Math.max(0f, Math.min(1f, axisFraction(px, py))) : 0f;
        viewStart += frac * (1f / old - 1f / zoomX);
        clampView();
        invalidate();
    }

    private void clampView() {
        viewStart = Math.max(0f, Math.min(1f - 1f / zoomX, viewStart));
    }

    /** Where pixel (px, py) lies along the x axis of the content, 0 to 1. */
    abstract float axisFraction(float px, float py);

    /** Pixel coordinate of (px, py) along the direction of growing x. */
    abstract float alongAxis(float px, float py);

    /** Length of the content along the x axis, in pixels. */
    abstract float axisLength();

    /** Lowest and highest x of the whole range. */
    abstract float xLo();

    abstract float xHi();

    float visLo() {
        return xLo() + viewStart * (xHi() - xLo());
    }

    float visHi() {
        return visLo() + (xHi() - xLo()) / zoomX;
    }

    /** Position of x in the visible window, 0 to 1 (outside when scrolled out). */
    float xFrac(float x) {
        return (x - visLo()) / (visHi() - visLo());
    }

    /** The value range of a y axis: its minimum (or the data's) to the data maximum plus 10 %. */
    float[] yRange(YAxis axis) {
        float lo = axis.getAxisMinimum() != null ? axis.getAxisMinimum() : Math.min(0f, data.getYMin());
        float hi = data.getYMax();
        hi += (hi - lo) * 0.1f;
        if (hi <= lo) hi = lo + 1f;
        return new float[]{lo, hi};
    }

    /** Step between labels for a range, a multiple of the granularity or a 1-2-5 number. */
    static float labelStep(AxisBase axis, float range) {
        float raw = range / axis.getLabelCount();
        if (axis.isGranularityEnabled()) {
            float g = axis.getGranularity();
            return Math.max(g, (float) Math.ceil(raw / g - 1e-4) * g);
        }
        float mag = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        float n = raw / mag;
        return (n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10) * mag;
    }

    /** Axis label paint. */
    Paint axisText(AxisBase axis) {
        text.setTextSize(dp(10));
        text.setColor(Color.DKGRAY);
        text.setTypeface(axis.getTypeface());
        return text;
    }

    void drawGridBackground(Canvas canvas) {
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchEnabled || data == null) return false;
        scaleDetector.onTouchEvent(ev);
        tapDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = alongAxis(ev.getX(), ev.getY());
                getParent().requestDisallowInterceptTouchEvent(zoomX > 1f);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled && ev.getPointerCount() == 1 && axisLength() > 0) {
                    viewStart -= (alongAxis(ev.getX(), ev.getY()) - lastX) / axisLength() / zoomX;
                    clampView();
                    invalidate();
                }
                lastX = alongAxis(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                break;
            default:
                break;
        }
        return true;
    }
}
