// Stand-in for MPAndroidChart 3.0's IBarDataSet, written for this app: what a bar chart reads off
// a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet {
    List<BarEntry> getValues();

    String getLabel();

    int getColor(int index);
}
