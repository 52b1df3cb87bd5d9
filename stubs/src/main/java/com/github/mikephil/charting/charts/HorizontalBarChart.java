// Stand-in for MPAndroidChart 3.0's HorizontalBarChart, written for this app: draws its BarData as
// horizontal bars, x running up the left side with labels from the x axis formatter, values at
// the bar ends.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class HorizontalBarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow, drawValueAboveBar = true;

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean b) { drawBarShadow = b; }
    /** Values outside the bar end (true) or inside it (false). */
    public void setDrawValueAboveBar(boolean b) { drawValueAboveBar = b; }

    @Override
    float xLo() {
        float lo = data.getXMin() - data.getBarWidth() / 2;
        Float min = getXAxis().getAxisMinimum();
        return min != null ? Math.min(min, lo) : lo;
    }

    @Override
    float xHi() {
        return Math.max(data.getXMax() + data.getBarWidth() / 2, xLo() + 1f);
    }

    @Override
    float axisFraction(float px, float py) {
        return (content.bottom - py) / content.height();
    }

    @Override
    float alongAxis(float px, float py) {
        return -py;
    }

    @Override
    float axisLength() {
        return content.height();
    }

    @Override
    void legendEntries(List<String> labels, List<Integer> colors) {
        for (IBarDataSet set : data.getDataSets()) {
            labels.add(set.getLabel() == null ? "" : set.getLabel());
            colors.add(set.getColor(0));
        }
    }

    @Override
    void drawChart(Canvas canvas) {
        XAxis x = getXAxis();
        YAxis top = getAxisLeft(), bottom = getAxisRight();
        float[] yr = yRange(top);
        Paint t = axisText(x);
        float textH = t.descent() - t.ascent();
        float step = labelStep(x, visHi() - visLo());
        float first = (float) Math.ceil(visLo() / step) * step;
        boolean xLabels = x.isEnabled() && x.isDrawLabelsEnabled();
        if (xLabels) {
            float w = 0;
            for (float v = first; v <= visHi() + 1e-4; v += step) w = Math.max(w, t.measureText(x.getFormattedLabel(v)));
            if (x.getPosition() == XAxis.XAxisPosition.BOTTOM) content.left += w + dp(6); else content.right -= w + dp(6);
        }
        if (top.isEnabled() && top.isDrawLabelsEnabled()) content.top += textH + dp(4);
        if (bottom.isEnabled() && bottom.isDrawLabelsEnabled()) content.bottom -= textH + dp(4);
        content.right -= dp(30); // room for the values at the bar ends
        if (content.width() <= 0 || content.height() <= 0) return;
        drawGridBackground(canvas);

        // value axes: vertical grid lines, labels on top (left axis) and bottom (right axis)
        float vStep = labelStep(top, yr[1] - yr[0]);
        axisText(top).setTextAlign(Paint.Align.CENTER);
        for (float v = (float) Math.ceil(yr[0] / vStep) * vStep; v <= yr[1] + 1e-4; v += vStep) {
            float px = valuePx(v, yr);
            if (top.isEnabled() && top.isDrawGridLinesEnabled()) canvas.drawLine(px, content.top, px, content.bottom, grid);
            if (top.isEnabled() && top.isDrawLabelsEnabled()) canvas.drawText(top.getFormattedLabel(v), px, content.top - dp(4), text);
            if (bottom.isEnabled() && bottom.isDrawLabelsEnabled()) canvas.drawText(bottom.getFormattedLabel(v), px, content.bottom + textH, text);
        }

        // x axis on the left: labels at each step, horizontal grid lines, axis line
        boolean left = x.getPosition() == XAxis.XAxisPosition.BOTTOM;
        axisText(x).setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v = first; v <= visHi() + 1e-4; v += step) {
            float py = content.bottom - xFrac(v) * content.height();
            if (x.isEnabled() && x.isDrawGridLinesEnabled()) canvas.drawLine(content.left, py, content.right, py, grid);
            if (xLabels) canvas.drawText(x.getFormattedLabel(v), left ? content.left - dp(4) : content.right + dp(4), py + textH / 3, text);
        }
        if (x.isEnabled() && x.isDrawAxisLineEnabled()) {
            Paint axisLine = new Paint(grid);
            axisLine.setStrokeWidth(dp(x.getAxisLineWidth()));
            float px = left ? content.left : content.right;
            canvas.drawLine(px, content.top, px, content.bottom, axisLine);
        }

        // bars, growing from the value minimum with phaseY
        canvas.save();
        canvas.clipRect(content.left, content.top, content.right + dp(30), content.bottom);
        float half = data.getBarWidth() / 2 / (visHi() - visLo()) * content.height();
        boolean drawValues = data.getEntryCount() < maxVisibleCount * zoomX;
        int setIndex = 0;
        for (IBarDataSet set : data.getDataSets()) {
            List<BarEntry> values = set.getValues();
            // phaseX is not applied here, so every bar shows from the start of the animation.
            // MPAndroidChart's bar renderer draws only the leading share of each set's entries as
            // phaseX grows.
            for (int i = 0; i < values.size(); i++) {
                BarEntry e = values.get(i);
                float cy = content.bottom - xFrac(e.getX()) * content.height();
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(content.left, cy - half, content.right, cy + half, paint);
                }
                float end = valuePx(yr[0] + (e.getY() - yr[0]) * phaseY, yr);
                float start = valuePx(Math.max(yr[0], 0f), yr);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(Math.min(start, end), cy - half, Math.max(start, end), cy + half, paint);
                BarDataSet ds = (BarDataSet) set;
                if (drawValues && ds.isDrawValuesEnabled()) {
                    valueText(ds);
                    text.setTextAlign(drawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    // The side ignores the value's sign. For a negative bar with values above the
                    // bar, end lies left of start, so end + 4dp puts the text inside the bar.
                    // MPAndroidChart puts it left of the bar end instead.
                    float tx = drawValueAboveBar ? end + dp(4) : end - dp(4);
                    canvas.drawText(formatValue(ds, e.getY(), e, setIndex), tx, cy + text.getTextSize() / 3, text);
                }
            }
            setIndex++;
        }
        canvas.restore();
    }

    private float valuePx(float v, float[] yr) {
        return content.left + (v - yr[0]) / (yr[1] - yr[0]) * content.width();
    }
}
