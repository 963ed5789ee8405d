// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3, not served): only what the app calls; a bar's data point.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
