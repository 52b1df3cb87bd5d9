// Stand-in for MPAndroidChart 3.0's YAxis, written for this app: an axis of entry values.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
