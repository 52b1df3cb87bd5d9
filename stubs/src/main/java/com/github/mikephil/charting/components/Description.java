// Stand-in for MPAndroidChart 3.0's Description, written for this app: the chart description
// (drawn by nothing here; callers only switch it off).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public Description() {
    }
}
