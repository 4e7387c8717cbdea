// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components): a vertical axis,
// the left or the right one of a chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
