// Stand-in for MPAndroidChart's LineDataSet: the chart library is not served. Holds the entries
// and the look of one line; the label, values, icons, legend form, highlight and dashes are not
// drawn by the stand-in LineChart, so their setters keep nothing.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    private static final int DEFAULT_COLOR = Color.rgb(140, 234, 255);

    private List<Entry> mValues;
    private Mode mMode = Mode.LINEAR;
    /**
     * This stub has no setter for this, so it stays 0.2; the library's data set lets it be set and
     * keeps it between 0.05 and 1.
     */
    private float mCubicIntensity = 0.2f;
    private int mColor = DEFAULT_COLOR;
    private float mLineWidth = 2.5f;
    private boolean mDrawFilled;
    private Drawable mFillDrawable;
    private int mFillColor = DEFAULT_COLOR;
    private int mFillAlpha = 85;
    private boolean mDrawCircles = true;
    private float mCircleRadius = 8f;
    private int mCircleColor = DEFAULT_COLOR;
    private boolean mDrawCircleHole = true;
    private float mCircleHoleRadius = 4f;
    private int mCircleHoleColor = Color.WHITE;

    public LineDataSet(List<Entry> values, String label) {
        // The label is ignored here, while the library's data set keeps it and shows it in the
        // legend.
        setValues(values);
    }

    public void setValues(List<Entry> values) {
        mValues = values != null ? values : new ArrayList<Entry>();
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setColor(int color) {
        mColor = color;
    }

    /** Width in dp, kept between 0.2 and 10 as in the library. */
    public void setLineWidth(float width) {
        mLineWidth = Math.max(0.2f, Math.min(width, 10f));
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    /** Drawn clipped to the area under the line, stretched over the chart's content area. */
    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    /** Used, with the fill alpha, when there is no fill drawable. */
    public void setFillColor(int color) {
        mFillColor = color;
        mFillDrawable = null;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    /** Radius in dp; values under 1 are ignored as in the library. */
    public void setCircleRadius(float radius) {
        if (radius >= 1f) {
            mCircleRadius = radius;
        }
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setValueTextSize(float size) {
    }

    public void setDrawIcons(boolean enabled) {
    }

    public void setFormSize(float formSize) {
    }

    public void setFormLineWidth(float formLineWidth) {
    }

    public void setHighLightColor(int color) {
    }

    public void disableDashedLine() {
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public boolean isVisible() {
        // This is always true and there is no setVisible; the library's data sets start visible
        // but can be hidden.
        return true;
    }

    @Override
    public Mode getMode() {
        return mMode;
    }

    @Override
    public float getCubicIntensity() {
        return mCubicIntensity;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    @Override
    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    @Override
    public int getFillColor() {
        return mFillColor;
    }

    @Override
    public int getFillAlpha() {
        return mFillAlpha;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    @Override
    public int getCircleColor(int index) {
        // The index is ignored, so every circle gets the one colour; the library's data set can
        // hold a list of circle colours, set with setCircleColors, which this stub lacks.
        return mCircleColor;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    @Override
    public float getCircleHoleRadius() {
        return mCircleHoleRadius;
    }

    @Override
    public int getCircleHoleColor() {
        return mCircleHoleColor;
    }

    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }
}
