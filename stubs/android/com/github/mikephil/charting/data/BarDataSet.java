// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3, not served): only what the app calls; a series drawn as bars.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
