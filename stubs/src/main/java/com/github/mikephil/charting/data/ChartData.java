// Stand-in for MPAndroidChart 3.0's ChartData, written for this app: the data sets of a chart,
// their value range, and value-text style applied to all of them.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<S> {
    private final List<S> dataSets;
    private float xMin, xMax, yMin, yMax;

    ChartData(List<S> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<S>() : dataSets;
        notifyDataChanged();
    }

    public int getDataSetCount() { return dataSets.size(); }
    public S getDataSetByIndex(int index) { return dataSets.get(index); }
    public List<S> getDataSets() { return dataSets; }

    /** Entries of data set i, whatever its kind. */
    abstract List<? extends Entry> entries(S set);

    /** Recomputes the value range after the entries changed. */
    public void notifyDataChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (S set : dataSets) {
            for (Entry e : entries(set)) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        // Empty data gives a range of zero here; the library leaves the minimum and maximum at
        // their extreme starting values.
        if (xMin > xMax) {
            xMin = xMax = yMin = yMax = 0f;
        }
    }

    public float getXMin() { return xMin; }
    public float getXMax() { return xMax; }
    public float getYMin() { return yMin; }
    public float getYMax() { return yMax; }

    public int getEntryCount() {
        int n = 0;
        for (S set : dataSets) n += entries(set).size();
        return n;
    }

    public void setDrawValues(boolean draw) {
        for (S set : dataSets) ((DataSet<?>) set).setDrawValues(draw);
    }

    public void setValueTextColor(int color) {
        for (S set : dataSets) ((DataSet<?>) set).setValueTextColor(color);
    }

    public void setValueTextSize(float size) {
        for (S set : dataSets) ((DataSet<?>) set).setValueTextSize(size);
    }

    public void setValueTypeface(Typeface tf) {
        for (S set : dataSets) ((DataSet<?>) set).setValueTypeface(tf);
    }

    public void setValueFormatter(IValueFormatter f) {
        for (S set : dataSets) ((DataSet<?>) set).setValueFormatter(f);
    }
}
