// Stand-in for MPAndroidChart 3.0's PieChart, written for this app: draws the slices of its
// PieData with Canvas, with hole, centre text, labels and values; turns on drag, selects on tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean drawHole = true, drawCenterText = true, drawEntryLabels = true, usePercent;
    private int holeColor = Color.WHITE, centerTextColor = Color.BLACK, entryLabelColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE, transparentCircleAlpha = 100;
    private float holeRadius = 50f, transparentCircleRadius = 55f, entryLabelTextSize = 13f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private CharSequence centerText = "";
    private Typeface centerTypeface, entryLabelTypeface;
    private int selected = -1;
    private float touchAngle;
    private boolean moved;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawCenterText(boolean b) { drawCenterText = b; invalidate(); }
    public void setDrawHoleEnabled(boolean b) { drawHole = b; invalidate(); }
    public void setHoleColor(int c) { holeColor = c; }
    public void setCenterTextColor(int c) { centerTextColor = c; }
    /** In dp. */
    public void setEntryLabelTextSize(float size) { entryLabelTextSize = size; }
    public void setDrawEntryLabels(boolean b) { drawEntryLabels = b; }
    /** Values are drawn as percentages of the total. */
    public void setUsePercentValues(boolean b) { usePercent = b; }
    public void setCenterTextTypeface(Typeface tf) { centerTypeface = tf; }
    public void setCenterText(CharSequence s) { centerText = s == null ? "" : s; invalidate(); }
    public void setTransparentCircleColor(int c) { transparentCircleColor = c; }
    public void setTransparentCircleAlpha(int a) { transparentCircleAlpha = a; }
    /** Percent of the pie radius. */
    public void setHoleRadius(float percent) { holeRadius = percent; }
    /** Percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) { rotationAngle = angle; invalidate(); }
    public void setRotationEnabled(boolean b) { rotationEnabled = b; }
    public void setEntryLabelColor(int c) { entryLabelColor = c; }
    public void setEntryLabelTypeface(Typeface tf) { entryLabelTypeface = tf; }

    @Override
    public void setData(PieData data) {
        selected = -1;
        super.setData(data);
    }

    @Override
    void legendEntries(List<String> labels, List<Integer> colors) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> values = set.getValues();
        for (int i = 0; i < values.size(); i++) {
            labels.add(values.get(i).getLabel() == null ? "" : values.get(i).getLabel());
            colors.add(set.getColor(i));
        }
    }

    @Override
    void drawChart(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> values = set.getValues();
        float sum = data.getYValueSum();
        float shift = dp(set.getSelectionShift());
        float radius = Math.min(content.width(), content.height()) / 2f - shift;
        if (radius <= 0 || sum <= 0) return;
        float cx = content.centerX(), cy = content.centerY();
        RectF oval = new RectF();
        float gapDeg = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < values.size(); i++) {
            float sweep = values.get(i).getValue() / sum * 360f * phaseY;
            float mid = (float) Math.toRadians(angle + sweep / 2);
            float dx = i == selected ? (float) Math.cos(mid) * shift : 0;
            float dy = i == selected ? (float) Math.sin(mid) * shift : 0;
            oval.set(cx - radius + dx, cy - radius + dy, cx + radius + dx, cy + radius + dy);
            paint.setColor(set.getColor(i));
            if (sweep > 0) {
                canvas.drawArc(oval, angle + (sweep > gapDeg ? gapDeg / 2 : 0),
                        sweep > gapDeg ? sweep - gapDeg : sweep, true, paint);
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            // The transparent circle is drawn as a full disc under the hole, so a see-through hole
            // colour shows it; the library draws it only as a ring outside the hole.
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
            if (drawCenterText && centerText.length() > 0) {
                text.setTextSize(dp(12));
                text.setColor(centerTextColor);
                text.setTypeface(centerTypeface);
                text.setTextAlign(Paint.Align.CENTER);
                // The centre text becomes one plain line through toString, so its line breaks and
                // styling spans are lost; the library lays the centre text out with StaticLayout.
                canvas.drawText(centerText.toString(), cx, cy - (text.descent() + text.ascent()) / 2, text);
            }
        }
        // labels and values sit halfway across the ring (or the slice, without a hole)
        float inner = drawHole ? radius * holeRadius / 100f : 0;
        float labelR = inner + (radius - inner) / 2;
        angle = rotationAngle;
        for (int i = 0; i < values.size(); i++) {
            PieEntry e = values.get(i);
            float sweep = e.getValue() / sum * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2);
            float x = cx + (float) Math.cos(mid) * labelR, y = cy + (float) Math.sin(mid) * labelR;
            angle += sweep;
            if (e.getValue() <= 0) continue;
            boolean label = drawEntryLabels && e.getLabel() != null;
            if (label) {
                text.setTextSize(dp(entryLabelTextSize));
                text.setColor(entryLabelColor);
                text.setTypeface(entryLabelTypeface);
                text.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), x, y, text);
            }
            if (set.isDrawValuesEnabled()) {
                valueText(set);
                float v = usePercent ? e.getValue() / sum * 100f : e.getValue();
                canvas.drawText(formatValue(set, v, e, 0), x, label ? y + text.getTextSize() : y, text);
            }
        }
    }

    /** Dragging turns the pie; a tap selects the slice under it, or clears the selection. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchEnabled || data == null) return false;
        float cx = content.centerX(), cy = content.centerY();
        float a = (float) Math.toDegrees(Math.atan2(ev.getY() - cy, ev.getX() - cx));
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchAngle = a;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (rotationEnabled && Math.abs(a - touchAngle) > 1) {
                    rotationAngle = (rotationAngle + a - touchAngle + 360f) % 360f;
                    touchAngle = a;
                    moved = true;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved && highlightPerTap) {
                    int hit = sliceAt(a, (float) Math.hypot(ev.getX() - cx, ev.getY() - cy));
                    selected = hit == selected ? -1 : hit;
                    invalidate();
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    private int sliceAt(float angle, float distance) {
        float radius = Math.min(content.width(), content.height()) / 2f;
        float sum = data.getYValueSum();
        if (distance > radius || sum <= 0) return -1;
        float rel = ((angle - rotationAngle) % 360f + 360f) % 360f;
        List<PieEntry> values = data.getDataSet().getValues();
        float start = 0;
        for (int i = 0; i < values.size(); i++) {
            start += values.get(i).getValue() / sum * 360f;
            if (rel < start) return i;
        }
        return -1;
    }
}
