// Stand-in for MPAndroidChart's LineChart: the chart library is not served. Draws each data set's
// line (linear or cubic), its fill (drawable or colour) and its circles, scaled to the data's x
// range and to the left axis' minimum and maximum where set. Axes, grid, legend, description,
// values and touch are not drawn or handled.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    /** The library keeps at least this much room (dp) between the view's edges and the data. */
    private static final float MIN_OFFSET_DP = 15f;

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private LineData mData;
    /** Share of the x range drawn, 0 to 1; animateX runs it up from 0. */
    private float mPhaseX = 1f;
    private ValueAnimator mAnimator;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The grid background is not drawn by this stand-in. */
    public void setDrawGridBackground(boolean enabled) {
    }

    /** This stand-in handles no touch: the chart cannot be touched, dragged, scaled or zoomed. */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        notifyDataSetChanged();
    }

    /** Bounds are taken from the data on each draw, so only a redraw is needed. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Reveals the lines from left to right over durationMillis. */
    public void animateX(int durationMillis) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(durationMillis);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mPhaseX = 0f;
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn, whereas the library's chart writes its no-data text in
        // the view instead.
        if (mData == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float offset = MIN_OFFSET_DP * density;
        mContent.set(getPaddingLeft() + offset, getPaddingTop() + offset,
                getWidth() - getPaddingRight() - offset, getHeight() - getPaddingBottom() - offset);
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }

        // The x range spans every entry; the y range is the left axis' where it is fixed.
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            return;
        }
        // Where the left axis is not fixed, the range is the bare data extremes, so the lowest and
        // highest points touch the content edges; the library's YAxis adds space above and below,
        // 10% each by default.
        if (mAxisLeft.isAxisMinCustom()) {
            yMin = mAxisLeft.getAxisMinimum();
        }
        if (mAxisLeft.isAxisMaxCustom()) {
            yMax = mAxisLeft.getAxisMaximum();
        }
        // A zero range is widened only upward here, so a lone point sits on the left or bottom
        // edge; the library's axes widen it by 1 on both sides, which centres the point.
        if (xMax == xMin) {
            xMax = xMin + 1f;
        }
        if (yMax == yMin) {
            yMax = yMin + 1f;
        }

        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(canvas, set, xMin, xMax, yMin, yMax, density);
            }
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, float xMin, float xMax, float yMin,
            float yMax, float density) {
        // As in the library, the animation shows the entries up to phaseX of the data's range.
        int last = 0;
        float xLimit = xMin + (xMax - xMin) * mPhaseX;
        while (last + 1 < set.getEntryCount() && set.getEntryForIndex(last + 1).getX() <= xLimit) {
            last++;
        }
        int count = last + 1;
        float[] px = new float[count];
        float[] py = new float[count];
        for (int j = 0; j < count; j++) {
            Entry e = set.getEntryForIndex(j);
            px[j] = mContent.left + (e.getX() - xMin) / (xMax - xMin) * mContent.width();
            py[j] = mContent.bottom - (e.getY() - yMin) / (yMax - yMin) * mContent.height();
        }

        Path line = new Path();
        line.moveTo(px[0], py[0]);
        if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
            // Control points from the neighbours' slopes, the library's cubic form.
            float intensity = set.getCubicIntensity();
            for (int j = 1; j < count; j++) {
                int prev = Math.max(j - 2, 0);
                int next = Math.min(j + 1, count - 1);
                float dx1 = (px[j] - px[prev]) * intensity;
                float dy1 = (py[j] - py[prev]) * intensity;
                float dx2 = (px[next] - px[j - 1]) * intensity;
                float dy2 = (py[next] - py[j - 1]) * intensity;
                line.cubicTo(px[j - 1] + dx1, py[j - 1] + dy1, px[j] - dx2, py[j] - dy2,
                        px[j], py[j]);
            }
        } else {
            for (int j = 1; j < count; j++) {
                line.lineTo(px[j], py[j]);
            }
        }

        if (set.isDrawFilledEnabled() && count > 1) {
            Path fill = new Path(line);
            fill.lineTo(px[count - 1], mContent.bottom);
            fill.lineTo(px[0], mContent.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) mContent.left, (int) mContent.top,
                        (int) mContent.right, (int) mContent.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor((set.getFillAlpha() << 24) | (set.getFillColor() & 0xffffff));
                canvas.drawPath(fill, mPaint);
            }
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(set.getLineWidth() * density);
        mPaint.setColor(set.getColor());
        canvas.drawPath(line, mPaint);

        if (set.isDrawCirclesEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            float radius = set.getCircleRadius() * density;
            float holeRadius = Math.min(set.getCircleHoleRadius() * density, radius);
            for (int j = 0; j < count; j++) {
                mPaint.setColor(set.getCircleColor(j));
                canvas.drawCircle(px[j], py[j], radius, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(px[j], py[j], holeRadius, mPaint);
                }
            }
        }
    }
}
