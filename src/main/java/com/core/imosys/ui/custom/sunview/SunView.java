/*
 * Turns three clock strings into a position on a half circle: toMinutes parses each,
 * getDayFraction maps now between sunrise and sunset to 0..1, and onDraw converts that fraction
 * into an angle for the filled area and the sun. onMeasure sizes the view from its width so the
 * half circle, the sun's overhang and one text line fit. Every setter only stores its value and
 * calls invalidate.
 */
package com.core.imosys.ui.custom.sunview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A half circle from sunrise (left end) to sunset (right end) over a bottom line, with the part
 * of the day already gone filled and the sun drawn at the current time. Times are "H:mm" or
 * "HH:mm" strings of one day; the sunrise and sunset times are written under the two ends.
 */
public class SunView extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint solidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path path = new Path();

    /**
     * Sun radius (8dp) and label gap (4dp) in pixels, fixed at construction; both feed measuring
     * and drawing.
     */
    private final float sunRadius;
    private final float textGap;

    /**
     * Kept as raw strings and parsed on every draw, so an unparsable value hides the sun and fill
     * rather than failing.
     */
    private String startTime;
    private String endTime;
    private String currentTime;

    public SunView(Context context) {
        this(context, null);
    }

    public SunView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SunView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sunRadius = dp(8);
        textGap = dp(4);

        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(dp(1.5f));
        arcPaint.setPathEffect(new DashPathEffect(new float[]{dp(4), dp(4)}, 0));
        arcPaint.setColor(Color.WHITE);

        solidPaint.setStyle(Paint.Style.FILL);
        solidPaint.setColor(0x40FFFFFF);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1));
        linePaint.setColor(Color.WHITE);

        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(Color.YELLOW);

        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Colour of the area under the arc from sunrise up to the sun. */
    public void setArcSolidColor(int color) {
        solidPaint.setColor(color);
        invalidate();
    }

    /** Colour of the dashed arc. */
    public void setArcColor(int color) {
        arcPaint.setColor(color);
        invalidate();
    }

    public void setBottomLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setTimeTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setSunColor(int color) {
        sunPaint.setColor(color);
        invalidate();
    }

    /** Sunrise, "H:mm". */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
        invalidate();
    }

    /** Sunset, "H:mm". */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
        invalidate();
    }

    /** The place's local time now, "H:mm". */
    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
        invalidate();
    }

    /** Minutes since midnight of "H:mm", or -1 when the text is not such a time. */
    static int toMinutes(String time) {
        if (time == null) return -1;
        // "6:05" gives 365, while "6:05:00" (three parts), "6:" (split drops the trailing empty
        // part) and "24:00" (hour out of range) all give -1.
        String[] parts = time.trim().split(":");
        if (parts.length != 2) return -1;
        try {
            int hours = Integer.parseInt(parts[0]);
            int minutes = Integer.parseInt(parts[1]);
            if (hours < 0 || hours > 23 || minutes < 0 || minutes > 59) return -1;
            return hours * 60 + minutes;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * How much of the daylight has gone, 0 at sunrise to 1 at sunset (held there before sunrise
     * and after sunset), or -1 when a time is missing or sunset is not after sunrise.
     */
    float getDayFraction() {
        int start = toMinutes(startTime);
        int end = toMinutes(endTime);
        int now = toMinutes(currentTime);
        // A sunset not later than sunrise, for example 22:00 to 2:00 which crosses midnight, also
        // gives -1.
        if (start < 0 || end <= start || now < 0) return -1;
        // Example: sunrise 6:00 (360), sunset 18:00 (1080), now 12:00 (720) gives 360 / 720 = 0.5;
        // now 5:00 clamps to 0 and 19:00 to 1.
        float fraction = (now - start) / (float) (end - start);
        return Math.max(0f, Math.min(1f, fraction));
    }

    private float textHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no size given the view asks for 300dp; under an at-most limit it takes the smaller
        // of the two.
        int width = resolveSize((int) dp(300), widthMeasureSpec);
        // A half circle as wide as the view, the sun above its top and the labels under it.
        float radius = (width - getPaddingLeft() - getPaddingRight()) / 2f - sunRadius;
        // Example: 300dp wide without padding gives a radius of 150 - 8 = 142dp and a wanted
        // height of 8 + 142 + 4dp plus one text line.
        int wanted = (int) Math.ceil(getPaddingTop() + sunRadius + radius + textGap + textHeight()
                + getPaddingBottom());
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float labelHeight = textHeight();

        // Limited by half the inner width less the sun's overhang, and by the height left after
        // sun, gap and labels; whichever is tighter wins.
        float radius = Math.min((right - left) / 2f - sunRadius,
                bottom - top - sunRadius - textGap - labelHeight);
        if (radius <= 0) return;
        float cx = (left + right) / 2f;
        // cy is the bottom line and the circle's centre; the arc's top sits sunRadius below the
        // top padding, leaving room for the sun at its highest.
        float cy = top + sunRadius + radius;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float fraction = getDayFraction();
        // Nothing is filled at sunrise (0) or when the times are invalid (-1).
        if (fraction > 0) {
            path.reset();
            path.moveTo(cx - radius, cy);
            // Android angles run clockwise from three o'clock, so starting at 180 (left end) and
            // sweeping 180 * fraction passes over the top; 0.5 stops at 270, straight above the
            // centre.
            path.arcTo(oval, 180, 180 * fraction);
            double angle = Math.PI * (1 - fraction);
            // Drops straight down to the bottom line under the arc's end, and close() runs back
            // along the line, so arc and line bound the fill.
            path.lineTo(cx + (float) (radius * Math.cos(angle)), cy);
            path.close();
            canvas.drawPath(path, solidPaint);
        }

        canvas.drawArc(oval, 180, 180, false, arcPaint);
        canvas.drawLine(cx - radius - sunRadius, cy, cx + radius + sunRadius, cy, linePaint);

        if (fraction >= 0) {
            // Angle pi at fraction 0 puts the sun on the left end, pi/2 at 0.5 on top and 0 at 1
            // on the right; y is subtracted because screen y grows downwards.
            double angle = Math.PI * (1 - fraction);
            float sunX = cx + (float) (radius * Math.cos(angle));
            float sunY = cy - (float) (radius * Math.sin(angle));
            canvas.drawCircle(sunX, sunY, sunRadius, sunPaint);
        }

        float baseline = cy + textGap - textPaint.getFontMetrics().ascent;
        // Each label is centred under its end of the arc, moved inwards when it would be cut off.
        if (startTime != null) {
            float half = textPaint.measureText(startTime) / 2f;
            // Example: a 40px label whose arc end is 8px inside the padding is centred at left +
            // 20, shifted 12px right.
            canvas.drawText(startTime, Math.max(left + half, cx - radius), baseline, textPaint);
        }
        if (endTime != null) {
            float half = textPaint.measureText(endTime) / 2f;
            canvas.drawText(endTime, Math.min(right - half, cx + radius), baseline, textPaint);
        }
    }
}
