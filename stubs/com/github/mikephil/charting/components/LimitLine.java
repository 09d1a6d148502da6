// Stand-in for MPAndroidChart's LimitLine: the chart library is not served; the stand-in LineChart
// draws no limit lines.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
    public LimitLine(float limit, String label) {
    }

    public void setLineWidth(float width) {
    }
}
