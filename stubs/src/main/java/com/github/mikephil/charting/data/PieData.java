// Stand-in for MPAndroidChart 3.0's PieData, written for this app: the one data set of a pie chart.
package com.github.mikephil.charting.data;

import java.util.Collections;
import java.util.List;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }

    public PieDataSet getDataSet() { return getDataSetByIndex(0); }

    /** Sum of all slice values. */
    public float getYValueSum() {
        float sum = 0;
        for (PieEntry e : getDataSet().getValues()) sum += e.getValue();
        return sum;
    }

    @Override
    List<? extends Entry> entries(PieDataSet set) {
        return set.getValues();
    }
}
