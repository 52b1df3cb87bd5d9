// Stand-in for MPAndroidChart 3.0's LineData, written for this app: the data set of a line chart.
package com.github.mikephil.charting.data;

import java.util.Collections;
import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }

    @Override
    List<? extends Entry> entries(LineDataSet set) {
        return set.getValues();
    }
}
