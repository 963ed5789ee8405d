// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3, not served): only what the app calls; the y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
