// Stand-in for MPAndroidChart's ILineDataSet: the chart library is not served. The getters the
// stand-in LineChart draws a data set with.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    boolean isVisible();

    LineDataSet.Mode getMode();

    float getCubicIntensity();

    int getColor();

    /** Line width in dp. */
    float getLineWidth();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    int getFillColor();

    int getFillAlpha();

    boolean isDrawCirclesEnabled();

    /** Circle radius in dp. */
    float getCircleRadius();

    int getCircleColor(int index);

    boolean isDrawCircleHoleEnabled();

    /** Circle hole radius in dp. */
    float getCircleHoleRadius();

    int getCircleHoleColor();
}
