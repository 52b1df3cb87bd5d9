// Stand-in for MPAndroidChart 3.0's BarEntry, written for this app: a bar at x with value y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
