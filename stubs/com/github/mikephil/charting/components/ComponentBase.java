// Stand-in for MPAndroidChart's ComponentBase: the chart library is not served. The stand-in
// LineChart draws no axis lines, labels, legend or description, so these settings
// common to them keep nothing.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    public void setEnabled(boolean enabled) {
    }

    public void setXOffset(float xOffset) {
    }

    public void setYOffset(float yOffset) {
    }

    public void setTextColor(int color) {
    }
}
