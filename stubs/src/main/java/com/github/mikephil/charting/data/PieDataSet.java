// Stand-in for MPAndroidChart 3.0's PieDataSet, written for this app: the slices of a pie chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private boolean drawIcons = true;
    private float sliceSpace;
    private MPPointF iconsOffset = new MPPointF(0, 0);
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setDrawIcons(boolean draw) { drawIcons = draw; }
    public boolean isDrawIconsEnabled() { return drawIcons; }
    /** Gap between slices, in dp. */
    public void setSliceSpace(float space) { sliceSpace = space; }
    public float getSliceSpace() { return sliceSpace; }
    public void setIconsOffset(MPPointF offset) { iconsOffset = offset; }
    public MPPointF getIconsOffset() { return iconsOffset; }
    /** How far a selected slice moves out, in dp. */
    public void setSelectionShift(float shift) { selectionShift = shift; }
    public float getSelectionShift() { return selectionShift; }
}
