// Stand-in for MPAndroidChart 3.0's Chart, written for this app: the View base of the charts; it
// holds the data, the legend and the grow-in animation, and lays out the content area.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    T data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    boolean touchEnabled = true;
    boolean highlightPerTap = true;
    float dragDeceleration = 0.9f;
    float phaseX = 1f, phaseY = 1f;
    private float offLeft, offTop, offRight, offBottom;
    final ViewPortHandler viewPort = new ViewPortHandler();
    final RectF content = viewPort.getContentRect();
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat defaultFormat = new DecimalFormat("###,###,##0.0");

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        text.setTextSize(dp(10));
    }

    float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Re-reads the data after its entries changed. */
    public void notifyDataSetChanged() {
        // Only redraws in this stub. MPAndroidChart's version recomputes the axis ranges, legend
        // and offsets, and leaves the redraw to invalidate().
        invalidate();
    }

    /**
     * The description is kept but never drawn by this stub. MPAndroidChart draws its text, which
     * is enabled by default, in the chart's bottom right corner.
     */
    public Description getDescription() { return description; }
    public void setDescription(Description d) { description = d; }
    public Legend getLegend() { return legend; }
    public void setNoDataText(String s) { noDataText = s; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    /**
     * Both values are stored only. This stub highlights nothing on tap and stops a drag without a
     * fling, while MPAndroidChart highlights the tapped entry and decelerates flings with this
     * coefficient.
     */
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }
    public void setDragDecelerationFrictionCoef(float coef) { dragDeceleration = coef; }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offLeft = left; offTop = top; offRight = right; offBottom = bottom;
    }

    public void animateXY(int durationX, int durationY) {
        animateXY(durationX, durationY, Easing.EasingOption.Linear, Easing.EasingOption.Linear);
    }

    /** Grows the chart in: x from the start over durationX ms, y from zero over durationY ms. */
    public void animateXY(final int durationX, final int durationY,
                          final Easing.EasingOption easingX, final Easing.EasingOption easingY) {
        final int total = Math.max(durationX, durationY);
        ValueAnimator a = ValueAnimator.ofFloat(0f, total);
        a.setDuration(total);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                phaseX = easingX.ease(durationX <= 0 ? 1f : Math.min(1f, t / durationX));
                phaseY = easingY.ease(durationY <= 0 ? 1f : Math.min(1f, t / durationY));
                invalidate();
            }
        });
        a.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getEntryCount() == 0) {
            text.setColor(Color.rgb(247, 189, 51));
            text.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, text);
            return;
        }
        content.set(getPaddingLeft() + dp(offLeft), getPaddingTop() + dp(offTop),
                getWidth() - getPaddingRight() - dp(offRight), getHeight() - getPaddingBottom() - dp(offBottom));
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        legendEntries(labels, colors);
        if (legend.isEnabled() && !labels.isEmpty()) {
            drawLegend(canvas, labels, colors);
        }
        drawChart(canvas);
    }

    /** The legend's labels and colors. */
    abstract void legendEntries(List<String> labels, List<Integer> colors);

    /** Draws the data inside {@link #content}. */
    abstract void drawChart(Canvas canvas);

    /** Draws the legend at its alignment and, unless drawn inside, takes its space off the content. */
    private void drawLegend(Canvas canvas, List<String> labels, List<Integer> colors) {
        float form = dp(legend.getFormSize());
        float gap = dp(4);
        text.setTextSize(dp(10));
        text.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = text.getFontMetrics();
        float lineH = Math.max(form, fm.descent - fm.ascent);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float w = 0, h = 0;
        for (String l : labels) {
            float ew = form + gap + text.measureText(l);
            if (vertical) {
                w = Math.max(w, ew);
                h += lineH + dp(legend.getYEntrySpace());
            } else {
                w += ew + dp(legend.getXEntrySpace());
                h = lineH;
            }
        }
        float yOff = dp(legend.getYOffset());
        float x;
        switch (legend.getHorizontalAlignment()) {
            case RIGHT: x = content.right - w; break;
            case CENTER: x = content.centerX() - w / 2; break;
            default: x = content.left; break;
        }
        float y;
        switch (legend.getVerticalAlignment()) {
            case TOP: y = content.top + yOff; break;
            case CENTER: y = content.centerY() - h / 2; break;
            default: y = content.bottom - yOff - h; break;
        }
        if (!legend.isDrawInsideEnabled()) {
            if (vertical && legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                content.right -= w + gap;
            } else if (vertical && legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                content.left += w + gap;
            } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                content.top += h + yOff + gap;
            } else {
                content.bottom -= h + yOff + gap;
            }
        }
        for (int i = 0; i < labels.size(); i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors.get(i));
            float cy = y + lineH / 2;
            canvas.drawRect(x, cy - form / 2, x + form, cy + form / 2, paint);
            text.setColor(Color.BLACK);
            canvas.drawText(labels.get(i), x + form + gap, cy - (fm.ascent + fm.descent) / 2, text);
            if (vertical) {
                y += lineH + dp(legend.getYEntrySpace());
            } else {
                x += form + gap + text.measureText(labels.get(i)) + dp(legend.getXEntrySpace());
            }
        }
    }

    /** The text drawn for entry e's value, through the data set's formatter. */
    String formatValue(DataSet<?> set, float value, Entry e, int setIndex) {
        // Without a formatter on the set, this stub always shows one decimal. MPAndroidChart's
        // default formatter chooses the number of decimals from the data's value range.
        IValueFormatter f = set.getValueFormatter();
        return f != null ? f.getFormattedValue(value, e, setIndex, viewPort) : defaultFormat.format(value);
    }

    /** Sets the text paint to the data set's value style. */
    void valueText(DataSet<?> set) {
        text.setTextSize(dp(set.getValueTextSize()));
        text.setColor(set.getValueTextColor());
        text.setTypeface(set.getValueTypeface());
        text.setTextAlign(Paint.Align.CENTER);
    }
}
