// Stand-in for MPAndroidChart 3.0's LineChart, written for this app: draws its LineData as a
// polyline with point circles and values over a y grid, with x labels from the x axis formatter.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    float xLo() {
        Float min = getXAxis().getAxisMinimum();
        // When the x axis has a fixed minimum, the smaller of that minimum and the data's smallest
        // x is used, so points left of it still show; the library starts the axis at the fixed
        // minimum itself.
        return min != null ? Math.min(min, data.getXMin()) : data.getXMin();
    }

    @Override
    float xHi() {
        return Math.max(data.getXMax(), xLo() + 1f);
    }

    @Override
    float axisFraction(float px, float py) {
        return (px - content.left) / content.width();
    }

    @Override
    float alongAxis(float px, float py) {
        return px;
    }

    @Override
    float axisLength() {
        return content.width();
    }

    @Override
    void legendEntries(List<String> labels, List<Integer> colors) {
        for (LineDataSet set : data.getDataSets()) {
            labels.add(set.getLabel() == null ? "" : set.getLabel());
            colors.add(set.getColor(0));
        }
    }

    @Override
    void drawChart(Canvas canvas) {
        XAxis x = getXAxis();
        YAxis left = getAxisLeft(), right = getAxisRight();
        float[] yr = yRange(left);
        float yStep = labelStep(left, yr[1] - yr[0]);
        Paint t = axisText(left);
        float textH = t.descent() - t.ascent();
        if (left.isEnabled() && left.isDrawLabelsEnabled()) content.left += t.measureText(left.getFormattedLabel(yr[1])) + dp(6);
        if (right.isEnabled() && right.isDrawLabelsEnabled()) content.right -= t.measureText(right.getFormattedLabel(yr[1])) + dp(6);
        boolean xLabels = x.isEnabled() && x.isDrawLabelsEnabled();
        if (xLabels && x.getPosition() == XAxis.XAxisPosition.BOTTOM) content.bottom -= textH + dp(4);
        if (xLabels && x.getPosition() == XAxis.XAxisPosition.TOP) content.top += textH + dp(4);
        content.top += textH / 2; // room for the top y label
        if (content.width() <= 0 || content.height() <= 0) return;
        drawGridBackground(canvas);

        // y grid and labels
        for (float v = (float) Math.ceil(yr[0] / yStep) * yStep; v <= yr[1] + 1e-4; v += yStep) {
            float py = yPx(v, yr);
            if (left.isEnabled() && left.isDrawGridLinesEnabled()) canvas.drawLine(content.left, py, content.right, py, grid);
            axisText(left).setTextAlign(Paint.Align.RIGHT);
            if (left.isEnabled() && left.isDrawLabelsEnabled()) canvas.drawText(left.getFormattedLabel(v), content.left - dp(4), py + textH / 3, text);
            axisText(right).setTextAlign(Paint.Align.LEFT);
            if (right.isEnabled() && right.isDrawLabelsEnabled()) canvas.drawText(right.getFormattedLabel(v), content.right + dp(4), py + textH / 3, text);
        }
        if (left.isEnabled() && left.isDrawAxisLineEnabled()) canvas.drawLine(content.left, content.top, content.left, content.bottom, grid);
        if (right.isEnabled() && right.isDrawAxisLineEnabled()) canvas.drawLine(content.right, content.top, content.right, content.bottom, grid);

        // x grid, labels and axis line
        float step = labelStep(x, visHi() - visLo());
        axisText(x).setTextAlign(Paint.Align.CENTER);
        boolean bottom = x.getPosition() == XAxis.XAxisPosition.BOTTOM;
        for (float v = (float) Math.ceil(visLo() / step) * step; v <= visHi() + 1e-4; v += step) {
            float px = content.left + xFrac(v) * content.width();
            if (x.isEnabled() && x.isDrawGridLinesEnabled()) canvas.drawLine(px, content.top, px, content.bottom, grid);
            if (xLabels) canvas.drawText(x.getFormattedLabel(v), px, bottom ? content.bottom + textH : content.top - dp(4), text);
        }
        if (x.isEnabled() && x.isDrawAxisLineEnabled()) {
            Paint axisLine = new Paint(grid);
            axisLine.setStrokeWidth(dp(x.getAxisLineWidth()));
            float py = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, py, content.right, py, axisLine);
        }

        // the lines, growing in with phaseX and phaseY
        canvas.save();
        canvas.clipRect(content.left - dp(4), content.top - textH, content.right + dp(4), content.bottom);
        int setIndex = 0;
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> values = set.getValues();
            int count = (int) Math.ceil(values.size() * phaseX);
            Path path = new Path();
            paint.setStyle(Paint.Style.STROKE);
            // The line is always 1dp wide here, while the library takes the stroke width from each
            // data set's line width.
            paint.setStrokeWidth(dp(1f));
            paint.setColor(set.getColor(0));
            for (int i = 0; i < count; i++) {
                float px = content.left + xFrac(values.get(i).getX()) * content.width();
                // Values grow upward from the bottom of the y range as phaseY rises, while the
                // library scales each y value by phaseY, so its lines grow from zero.
                float py = yPx(yr[0] + (values.get(i).getY() - yr[0]) * phaseY, yr);
                if (i == 0) path.moveTo(px, py); else path.lineTo(px, py);
            }
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            // Only this set's drawn count is compared with the visible limit here; the library
            // compares the entry count of all the data.
            boolean drawValues = set.isDrawValuesEnabled() && count < maxVisibleCount * zoomX;
            for (int i = 0; i < count; i++) {
                Entry e = values.get(i);
                float px = content.left + xFrac(e.getX()) * content.width();
                float py = yPx(yr[0] + (e.getY() - yr[0]) * phaseY, yr);
                paint.setColor(set.getColor(i));
                // The point circles have a fixed 3dp radius here, where the library uses each data
                // set's circle radius.
                canvas.drawCircle(px, py, dp(3f), paint);
                if (drawValues) {
                    valueText(set);
                    canvas.drawText(formatValue(set, e.getY(), e, setIndex), px, py - dp(5), text);
                }
            }
            setIndex++;
        }
        canvas.restore();
    }

    private float yPx(float v, float[] yr) {
        return content.bottom - (v - yr[0]) / (yr[1] - yr[0]) * content.height();
    }
}
