// Stand-in for MPAndroidChart's Description: the chart library is not served; the stand-in
// LineChart draws no description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
