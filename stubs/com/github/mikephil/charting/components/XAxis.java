// Stand-in for MPAndroidChart's XAxis: the chart library is not served.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /** Axis labels are not drawn by the stand-in LineChart. */
    public void setPosition(XAxisPosition pos) {
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
