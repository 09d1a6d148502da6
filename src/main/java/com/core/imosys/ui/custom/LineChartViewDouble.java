/*
 * Draws two six-point temperature lines. Day values use a hot color with labels above each point,
 * and night values use a cold color with labels below. Callers set the two arrays. onDraw lays out
 * x positions from the view width while the height is still unknown, then on every draw rescales
 * both series to one shared vertical scale and draws segments, points and degree labels. A value
 * of -1000 marks a missing entry and is skipped throughout.
 */
package com.core.imosys.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.weather.realtimeforecast.accuracy.R;

public class LineChartViewDouble
    extends View
{
    private Paint linePaint;
    private Paint pointPaint;
    private Paint textPaint;

    private float pointRadius;
    private float selectedPointRadius;
    private float textSize;
    private float textOffset;
    private float padding;
    private float density;

    private int hotColor;
    private int iceColor;
    /**
     * Screen y for each point, or -1000 where either the day or the night value at that index is
     * missing.
     */
    private float[] highY = new float[6];
    private float[] lowY = new float[6];
    /**
     * Both temperature arrays are read at indexes 0 to 5, so the setters must supply at least six
     * entries.
     */
    private int[] tempDay = new int[6];
    private int[] tempNight = new int[6];
    private float[] xPositions = new float[6];

    /**
     * Zero until onDraw records a nonzero height, and a nonzero value means the x positions are
     * already computed.
     */
    private int viewHeight;

    public LineChartViewDouble(Context context) {
        super(context);
        init();
    }

    public LineChartViewDouble(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init()
    {
        density = getResources().getDisplayMetrics().density;
        // Text size uses scaledDensity so labels follow the user's font scale, giving 14 sp.
        textSize = getResources().getDisplayMetrics().scaledDensity*14;
        pointRadius = 3*density;
        selectedPointRadius = 5*density;
        padding = 3*density;
        textOffset = 10*density;
        final float lineWidth = 2*density;
        hotColor = getResources().getColor(R.color.yellow_hot);
        iceColor = getResources().getColor(R.color.blue_ice);
        int textColor = getResources().getColor(R.color.white_trans90);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStyle(Paint.Style.STROKE);
        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * labelOrientation 0 puts labels above the points, 1 puts them below, and any other value
     * draws no labels.
     */
    private void drawSeries(Canvas canvas, int color, int[] values, float[] yPos, int labelOrientation)
    {
        linePaint.setColor(color);
        pointPaint.setColor(color);
        for(int i = 0; i < 6; i++)
        {
            // A missing point draws nothing, and the previous point's segment check also skips it,
            // leaving a gap in the line.
            if(yPos[i] == -1000) continue;

            // Each point except the last draws the segment to the next one, unless that one is
            // missing.
            if(i < 5 && yPos[i + 1] != -1000)
            {
                linePaint.setAlpha(255);
                linePaint.setPathEffect(null);
                canvas.drawLine(xPositions[i], yPos[i], xPositions[i + 1], yPos[i + 1], linePaint);
            }

            // The first point is drawn with the larger radius and the rest with the normal one.
            if(i == 0) {
                pointPaint.setAlpha(255);
                canvas.drawCircle(xPositions[i], yPos[i], selectedPointRadius, pointPaint);
            } else {
                pointPaint.setAlpha(255);
                canvas.drawCircle(xPositions[i], yPos[i], pointRadius, pointPaint);
            }

            textPaint.setAlpha(255);
            drawLabel(canvas, textPaint, i, values, yPos, labelOrientation);
        }
    }

    private void drawLabel(Canvas canvas, Paint paint, int i, int[] values, float[] yValues, int labelOrientation)
    {
        float x, y;
        String text;

        switch (labelOrientation)
        {
            case 0:
                text = values[i] + "°";
                x = xPositions[i];
                // The label goes above the point, with its baseline textOffset above the circle's
                // top edge.
                y = yValues[i] - pointRadius - textOffset;
                break;

            case 1:
                text = values[i] + "°";
                x = xPositions[i];
                // The label goes below the point, and adding textSize moves the baseline down so
                // the glyphs clear the circle.
                y = yValues[i] + textOffset + textSize;
                break;

            default:
                return;
        }

        canvas.drawText(text, x, y, paint);
    }

    private void computeYRange()
    {
        int minDay = Integer.MAX_VALUE;
        int maxDay = Integer.MIN_VALUE;
        for(int v : tempDay)
        {
            // If one series has no valid values, its min and max stay at MAX_VALUE and MIN_VALUE.
            // They then lose every comparison below, so the other series alone sets the range.
            if(v == -1000) continue;
            minDay = v < minDay ? v : minDay;
            maxDay = v > maxDay ? v : maxDay;
        }
        int minNight = Integer.MAX_VALUE;
        int maxNight = Integer.MIN_VALUE;
        for(int v : tempNight)
        {
            if(v == -1000) continue;
            minNight = v < minNight ? v : minNight;
            maxNight = v > maxNight ? v : maxNight;
        }

        // minNight and maxNight are reused to hold the combined minimum and maximum over both
        // series, so both lines share one scale.
        minNight = minNight < minDay ? minNight : minDay;
        maxNight = maxNight > maxDay ? maxNight : maxDay;
        int range = maxNight - minNight;

        // len reserves room at the top and bottom for padding, a label and a point radius, so
        // vRange is the band left for plotting.
        final float len = padding + textSize + textOffset + pointRadius;
        float vRange = viewHeight - len*2f;

        // When all valid values are equal, there is no spread to divide by, so every point sits in
        // the middle of the band.
        if(range == 0)
        {
            for (int i = 0; i < 6; i++)
            {
                // A point is dropped from both series if either of its values at that index is
                // missing.
                if(tempDay[i] == -1000 || tempNight[i] == -1000)
                {
                    highY[i] = -1000;
                    lowY[i] = -1000;
                    continue;
                }
                highY[i] = vRange/2f + len;
                lowY[i] = vRange/2f + len;
            }
        } else {
            float heightPerDegree = vRange/(float)range;
            for (int i = 0; i < 6; i++)
            {
                if(tempDay[i] == -1000 || tempNight[i] == -1000)
                {
                    highY[i] = -1000;
                    lowY[i] = -1000;
                    continue;
                }
                // Example: height 200, len 40 and values from 10 to 20 give vRange 120, which is
                // 12 px per degree. A 20 maps to 200-120-40=40, the top of the band, and a 10 maps
                // to 160, the bottom.
                highY[i] = viewHeight - heightPerDegree * (float)(tempDay[i]-minNight) - len;
                lowY[i] = viewHeight - heightPerDegree * (float)(tempNight[i]-minNight) - len;
            }
        }
    }

    private void computeXPositions()
    {
        viewHeight = getHeight();
        // getWidth()/12 divides as integers before the result becomes a float. Points sit at the
        // odd twelfths, the centers of six equal columns, so a width of 600 gives 50, 150, and so
        // on up to 550.
        float dx = getWidth()/12;

        xPositions[0] = dx;
        xPositions[1] = dx * 3;
        xPositions[2] = dx * 5;
        xPositions[3] = dx * 7;
        xPositions[4] = dx * 9;
        xPositions[5] = dx * 11;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Positions are computed only while viewHeight is 0, so they reflect the size at the first
        // draw that sees a nonzero height.
        if(viewHeight == 0) {
            computeXPositions();
        }
        computeYRange();

        drawSeries(canvas, hotColor, tempDay, highY, 0);
        drawSeries(canvas, iceColor, tempNight, lowY, 1);
    }

    /**
     * The array reference itself is stored, and the new values are used at the next onDraw.
     */
    public void setTempDay(int[] tempDay) {
        this.tempDay = tempDay;
    }

    public void setTempNight(int[] tempNight) {
        this.tempNight = tempNight;
    }
}
