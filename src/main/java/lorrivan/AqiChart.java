/*
 * Lays out a list of ChartSegment ranges side by side and marks one value on them. onMeasure
 * stacks sign, arrow, bar and optional description line; onDraw splits the inner width equally,
 * then segmentOf and a linear interpolation within the chosen segment give the value's x. Setters
 * that change height call requestLayout as well as invalidate; the rest only redraw.
 */
package lorrivan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal bar of coloured segments of equal width, one per ChartSegment, each with its
 * "min - max" range written on it and, when enabled, its description under it. A value sign (a
 * rounded box with the value and an arrow) stands above the bar at the value's place within its
 * segment. Sizes are in pixels.
 */
public class AqiChart extends View {
    private final Paint segmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint segmentTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint descriptionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint signPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path arrow = new Path();

    /**
     * Held by reference, not copied; never null because setSegments swaps null for an empty list.
     */
    private List<ChartSegment> segments = new ArrayList<>();
    /**
     * Boxed so null can mean no value yet, in which case no sign is drawn.
     */
    private Float value;
    /**
     * Pixel defaults; gapWidth starts at 0, so segments touch until setGapWidth is called.
     */
    private int barHeight = 40;
    private int signWidth = 110;
    private int signHeight = 65;
    private int gapWidth;
    private boolean showDescriptionText;

    public AqiChart(Context context) {
        super(context);
        segmentTextPaint.setTextAlign(Paint.Align.CENTER);
        segmentTextPaint.setTextSize(20);
        segmentTextPaint.setColor(Color.WHITE);
        descriptionPaint.setTextAlign(Paint.Align.CENTER);
        descriptionPaint.setTextSize(30);
        descriptionPaint.setColor(Color.WHITE);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(20);
        valuePaint.setColor(Color.BLACK);
        signPaint.setColor(Color.WHITE);
    }

    public void setSegments(List<ChartSegment> segments) {
        this.segments = segments == null ? new ArrayList<ChartSegment>() : segments;
        invalidate();
    }

    /** The value to mark; it is drawn in the segment whose range holds it. */
    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
        requestLayout();
        invalidate();
    }

    /** Width and height of the value sign's box. */
    public void setBarSize(int width, int height) {
        this.signWidth = width;
        this.signHeight = height;
        requestLayout();
        invalidate();
    }

    /**
     * Only redraws: the gap changes segment widths, not the measured height.
     */
    public void setGapWidth(int gapWidth) {
        this.gapWidth = gapWidth;
        invalidate();
    }

    public void setShowDescriptionText(boolean show) {
        this.showDescriptionText = show;
        requestLayout();
        invalidate();
    }

    public void setValueSignColor(int color) {
        signPaint.setColor(color);
        invalidate();
    }

    public void setValueTextSize(int size) {
        valuePaint.setTextSize(size);
        invalidate();
    }

    public void setValueTextColor(int color) {
        valuePaint.setColor(color);
        invalidate();
    }

    public void setSegmentTextSize(int size) {
        segmentTextPaint.setTextSize(size);
        invalidate();
    }

    public void setSegmentTextColor(int color) {
        segmentTextPaint.setColor(color);
        invalidate();
    }

    public void setDescriptionTextSize(int size) {
        descriptionPaint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    public void setDescriptionTextColor(int color) {
        descriptionPaint.setColor(color);
        invalidate();
    }

    /**
     * Integer division: the default 65px sign gives a 16px arrow.
     */
    private int arrowHeight() {
        return signHeight / 4;
    }

    private float descriptionHeight() {
        Paint.FontMetrics metrics = descriptionPaint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Example with defaults and no padding: 65 + 16 + 40 = 121px; descriptions add one text
        // line plus a 10px gap.
        float height = getPaddingTop() + signHeight + arrowHeight() + barHeight + getPaddingBottom();
        if (showDescriptionText) height += descriptionHeight() + barHeight / 4f;
        setMeasuredDimension(width, resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    private static String format(float number) {
        // Whole numbers print without a decimal part: 50.0 gives "50", 12.5 stays "12.5".
        return number == Math.round(number) ? String.valueOf(Math.round(number)) : String.valueOf(number);
    }

    /** Index of the segment that holds the value: the first or last one when it lies outside all. */
    private int segmentOf(float v) {
        // First segment whose maximum is at or above v, so a value on a shared boundary goes to
        // the lower segment; with maxima 50, 100, 150, v 100 gives 1 and v 200 gives 2. An empty
        // list would give -1, which onDraw avoids by returning early.
        for (int i = 0; i < segments.size(); i++) {
            if (v <= segments.get(i).getMaxValue()) return i;
        }
        return segments.size() - 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = segments.size();
        if (count == 0) return;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // Gaps come off first, then the rest is shared equally: 600px with 3 segments and a 10px
        // gap gives (600 - 20) / 3 = 193.3px each.
        float segmentWidth = (right - left - gapWidth * (count - 1)) / count;
        if (segmentWidth <= 0) return;
        float barTop = getPaddingTop() + signHeight + arrowHeight();
        float barBottom = barTop + barHeight;

        Paint.FontMetrics segmentMetrics = segmentTextPaint.getFontMetrics();
        // Centres the text vertically in the bar: ascent is negative and descent positive, so
        // subtracting their average from the bar's middle gives the baseline.
        float segmentBaseline = (barTop + barBottom) / 2f - (segmentMetrics.ascent + segmentMetrics.descent) / 2f;
        // Description text starts a quarter bar height below the bar, matching the space onMeasure
        // reserves.
        float descriptionBaseline = barBottom + barHeight / 4f - descriptionPaint.getFontMetrics().ascent;
        for (int i = 0; i < count; i++) {
            ChartSegment segment = segments.get(i);
            float x = left + i * (segmentWidth + gapWidth);
            segmentPaint.setColor(segment.getColor());
            canvas.drawRect(x, barTop, x + segmentWidth, barBottom, segmentPaint);
            String range = format(segment.getMinValue()) + " - " + format(segment.getMaxValue());
            canvas.drawText(range, x + segmentWidth / 2f, segmentBaseline, segmentTextPaint);
            if (showDescriptionText && segment.getDescription() != null) {
                // Kept inside the view when wider than its segment.
                float half = descriptionPaint.measureText(segment.getDescription()) / 2f;
                float centre = Math.max(left + half, Math.min(right - half, x + segmentWidth / 2f));
                canvas.drawText(segment.getDescription(), centre, descriptionBaseline, descriptionPaint);
            }
        }

        if (value == null) return;
        int index = segmentOf(value);
        ChartSegment segment = segments.get(index);
        float span = segment.getMaxValue() - segment.getMinValue();
        // 0 at the segment's min, 1 at its max: for 51 - 100 and value 75, (75 - 51) / 49 is about
        // 0.49. A zero or negative span puts it in the middle, and values outside the segment are
        // clamped to its edge.
        float within = span > 0 ? (value - segment.getMinValue()) / span : 0.5f;
        within = Math.max(0f, Math.min(1f, within));
        float valueX = left + index * (segmentWidth + gapWidth) + within * segmentWidth;

        // The box stays inside the view; the arrow under it points at the value.
        float boxLeft = Math.max(left, Math.min(right - signWidth, valueX - signWidth / 2f));
        float boxTop = getPaddingTop();
        rect.set(boxLeft, boxTop, boxLeft + signWidth, boxTop + signHeight);
        float corner = signHeight / 5f;
        canvas.drawRoundRect(rect, corner, corner, signPaint);
        // Half the arrow base: the arrow height, but at most a quarter of the box width, so 16px
        // with defaults.
        float arrowHalf = Math.min(arrowHeight(), signWidth / 4f);
        // The base stays under the box even when the box was pushed aside; the tip still goes to
        // valueX, so the arrow then leans.
        float arrowX = Math.max(boxLeft + arrowHalf, Math.min(boxLeft + signWidth - arrowHalf, valueX));
        arrow.reset();
        // The base sits 1px above the box's bottom edge, so the triangle overlaps the box.
        arrow.moveTo(arrowX - arrowHalf, rect.bottom - 1);
        arrow.lineTo(arrowX + arrowHalf, rect.bottom - 1);
        arrow.lineTo(valueX, barTop);
        arrow.close();
        canvas.drawPath(arrow, signPaint);

        Paint.FontMetrics valueMetrics = valuePaint.getFontMetrics();
        // Same vertical centring as the segment labels, here within the sign box.
        float valueBaseline = rect.centerY() - (valueMetrics.ascent + valueMetrics.descent) / 2f;
        canvas.drawText(format(value), rect.centerX(), valueBaseline, valuePaint);
    }
}
