/*
 * Draws the moon's current phase as a white disk with black shapes over it, in a square view sized
 * to the smaller measured side. The phase comes from a MoonPhaseCalculator built from the calendar
 * field, and drawMoon rebuilds it on every draw. drawMoon divides the illumination by 100 and
 * chooses one of four cases by its sign and size. Each case covers one half of the disk with a
 * rectangle and reshapes the boundary with an ellipse. setCalendar also caches the phase name that
 * getPhaseString returns.
 */
package com.core.imosys.ui.custom;

import lorrivan.MoonPhaseCalculator;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

public class Moon extends View {
	private Calendar calendar = Calendar.getInstance();
	/**
	 * Set by onDraw just before drawMoon runs, and drawMoon draws only onto this canvas.
	 */
	private Canvas canvas;
	/**
	 * Built by setCalendar, and built again on each drawMoon.
	 */
	private MoonPhaseCalculator moonPhase;
	/**
	 * Only setCalendar sets this field, so setCalendar must run before getPhaseString is called.
	 */
	private String phaseName;

	public MoonPhaseCalculator getMoonPhase() {
		return moonPhase;
	}

	public Moon(Context context) {
		super(context);
	}

	public Moon(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Moon(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void drawMoon() {
		int w = this.getWidth();
		int h = this.getHeight();
		// calculate illumination
		moonPhase = new MoonPhaseCalculator(calendar);
		double illumination = moonPhase.computeIllumination();
		// Shadow rectangles and shadow ellipses reach this many pixels past the disk's top and
		// bottom.
		float offset = 8;
		double myIllumination = illumination / 100;
		Paint whitePaint = new Paint();
		whitePaint.setColor(Color.WHITE);
		whitePaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
		int px = w / 2;
		int py = h / 2;
		// The radius is 95% of the smaller half-dimension.
		float distance = (float) (Math.min(px, py) * 0.95);
		// At exactly zero no disk is drawn, and the else branch below then draws only black
		// shapes.
		if (myIllumination != 0.0) {
			canvas.drawCircle(px, py, distance, whitePaint); // draw white disk
		}
		if (myIllumination > 0.0) {
			// first half of the lit period
			Paint shadowPaint;
			RectF mOval;
			// For values above 0 up to 0.5, the left half is blacked out and a black ellipse of
			// half-width distance*(1-2i) covers the center. For example, i=0.25 gives a half-width
			// of distance/2.
			if (myIllumination <= 0.5) {
				shadowPaint = new Paint();
				shadowPaint.setColor(Color.BLACK);
				shadowPaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
				// shadow rectangle
				canvas.drawRect(0, py - distance - offset, px, py + distance + offset, shadowPaint);
				// shadow ellipse
				mOval = new RectF();
				mOval.set((float) (px - distance + 2 * distance
						* myIllumination), py - distance - offset, (float) (px + distance
						- 2 * distance * myIllumination), py + distance + offset);
				canvas.drawOval(mOval, shadowPaint);
			} else {
				// second half of the lit period
				shadowPaint = new Paint();
				shadowPaint.setColor(Color.BLACK);
				shadowPaint.setMaskFilter(new BlurMaskFilter(1, Blur.NORMAL));

				whitePaint = new Paint();
				whitePaint.setColor(Color.WHITE);
				whitePaint.setMaskFilter(new BlurMaskFilter(1, Blur.NORMAL));

				// shadow rectangle
				canvas.drawRect(0, py - distance - offset, px, py + distance + offset, shadowPaint);

				// white ellipse
				mOval = new RectF();
				mOval.set((float) (px + distance - 2 * distance * myIllumination), py - distance,
						(float) (px - distance + 2 * distance * myIllumination), py + distance);
				canvas.drawOval(mOval, whitePaint);
			}
		} else {
			// Negative values use the absolute value and black out the right half instead. Below
			// -0.5, a white ellipse of half-width distance*(2|i|-1) restores part of that half.
			if (myIllumination < -0.5) {
				// first half of the dark period
				Paint shadowPaint = new Paint();
				shadowPaint.setColor(Color.BLACK);
				shadowPaint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));

				Paint whitePaint2 = new Paint();
				whitePaint2.setColor(Color.WHITE);
				whitePaint2.setMaskFilter(new BlurMaskFilter(1, Blur.NORMAL));

				// shadow rectangle
				canvas.drawRect(px, py - distance - offset, w, py + distance + offset, shadowPaint);
				RectF mOval = new RectF();
				// white ellipse
				mOval.set(
						(float) (px + distance - distance * 2 * Math.abs(myIllumination)),
						py - distance,
						(float) (px - distance + distance * 2 * Math.abs(myIllumination)),
						py + distance);
				// draw it
				canvas.drawOval(mOval, whitePaint2);
			} else {
				// second half of the dark period
				Paint shadowPaint = new Paint();
				shadowPaint.setColor(Color.BLACK);
				shadowPaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
				// shadow rectangle
				canvas.drawRect(px, py - distance - offset, w, py + distance + offset, shadowPaint);
				// shadow ellipse
				RectF mOval = new RectF();
				mOval.set(
						(float) (px - distance + distance * 2 * Math.abs(myIllumination)),
						py - distance - offset,
						(float) (px + distance - distance * 2 * Math.abs(myIllumination)),
						py + distance + offset);
				// draw it
				canvas.drawOval(mOval, shadowPaint);
			}
		}
	}

	public void setCalendar(Calendar calendar) {
		this.calendar = calendar;
		// Building the calculator here lets getPhaseDouble and getPhaseString work before the
		// first draw.
		this.moonPhase = new MoonPhaseCalculator(this.calendar);
		this.phaseName = moonPhase.getPhaseName(moonPhase.getPhaseIndex());
	}

	public double getPhaseDouble() {
		// The illumination is recomputed on each call and returned without the division by 100
		// that drawMoon applies.
		return moonPhase.computeIllumination();
	}

	public String getPhaseString() {
		// phaseName starts out null, so this call fails until setCalendar has run.
		return phaseName.toUpperCase();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.canvas = canvas;
		drawMoon();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Both sides are set to the smaller measured dimension, which keeps the view square so the
		// disk stays round.
		int size = getMeasuredWidth();
		int height = getMeasuredHeight();
		// Choose the smallest size
		if (size > height) {
			size = height;
		}
		setMeasuredDimension(size, size);
	}
}
