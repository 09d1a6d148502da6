// Stand-in for MPAndroidChart's Legend: the chart library is not served; the stand-in LineChart
// draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public void setForm(LegendForm shape) {
    }

    public enum LegendForm {
        CIRCLE
    }
}
