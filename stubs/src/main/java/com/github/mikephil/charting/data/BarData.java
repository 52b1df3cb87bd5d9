// Stand-in for MPAndroidChart 3.0's BarData, written for this app: bar data sets and the bar width.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    /** Bar width in x-axis units. */
    public void setBarWidth(float width) { barWidth = width; }
    public float getBarWidth() { return barWidth; }

    @Override
    List<? extends Entry> entries(IBarDataSet set) {
        return set.getValues();
    }
}
