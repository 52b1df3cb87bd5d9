// Stand-in for MPAndroidChart 3.0's AxisBase, written for this app: what an axis draws and how
// its labels are spaced and formatted.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {
    private Typeface typeface;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private float granularity = 1f;
    private boolean granularitySet;
    private Float axisMinimum;
    private IAxisValueFormatter valueFormatter;
    private int labelCount = 6;
    private float axisLineWidth = 1f;

    public void setTypeface(Typeface tf) { typeface = tf; }
    public Typeface getTypeface() { return typeface; }
    public void setDrawAxisLine(boolean b) { drawAxisLine = b; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawGridLines(boolean b) { drawGridLines = b; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawLabels(boolean b) { drawLabels = b; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }

    /** Smallest step between two labels. */
    public void setGranularity(float g) {
        granularity = g;
        granularitySet = true;
    }

    public float getGranularity() { return granularity; }
    public boolean isGranularityEnabled() { return granularitySet; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    /** The fixed minimum, or null to follow the data. */
    public Float getAxisMinimum() { return axisMinimum; }
    public void setValueFormatter(IAxisValueFormatter f) { valueFormatter = f; }
    /** Number of labels, between 2 and 25. */
    public void setLabelCount(int count) { labelCount = Math.max(2, Math.min(25, count)); }
    public int getLabelCount() { return labelCount; }
    /** Width of the axis line, in dp. */
    public void setAxisLineWidth(float width) { axisLineWidth = width; }
    public float getAxisLineWidth() { return axisLineWidth; }

    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return new DecimalFormat(granularity >= 1 ? "###,###,##0" : "###,###,##0.0").format(value);
    }
}
