// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3, not served): only what the app calls; the x axis (labels drawn at the bottom).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
