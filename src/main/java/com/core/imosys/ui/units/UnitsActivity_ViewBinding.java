/*
 * Connects a UnitsActivity to its layout. The constructor finds each required view in source,
 * casts it and stores it in the matching activity field, then wires the back and OK views to
 * onViewClicked. unbind reverses this by nulling every field and detaching both click listeners.
 * The constructor must run before the activity uses any bound field, and unbind may run only once.
 */
package com.core.imosys.ui.units;

import lorrivan.ViewClickListener;
import lorrivan.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mopub.mobileads.MoPubView;
import com.weather.realtimeforecast.accuracy.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class UnitsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind call throw.
   */
  private UnitsActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View actionBackView;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View cmdOkView;

  public UnitsActivity_ViewBinding(UnitsActivity target, View source) {
    this.target = target;

    target.screenTitle = ViewFinder.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.tempC = ViewFinder.findRequiredViewAsType(source, R.id.temp_c, "field 'tempC'", RadioButton.class);
    target.tempF = ViewFinder.findRequiredViewAsType(source, R.id.temp_f, "field 'tempF'", RadioButton.class);
    target.segmentedTemp = ViewFinder.findRequiredViewAsType(source, R.id.segmented_temp, "field 'segmentedTemp'", SegmentedGroup.class);
    target.format12 = ViewFinder.findRequiredViewAsType(source, R.id.format_12, "field 'format12'", RadioButton.class);
    target.format24 = ViewFinder.findRequiredViewAsType(source, R.id.format_24, "field 'format24'", RadioButton.class);
    target.timeFormat = ViewFinder.findRequiredViewAsType(source, R.id.time_format, "field 'timeFormat'", SegmentedGroup.class);
    target.formatKm = ViewFinder.findRequiredViewAsType(source, R.id.format_km, "field 'formatKm'", RadioButton.class);
    target.formatMi = ViewFinder.findRequiredViewAsType(source, R.id.format_mi, "field 'formatMi'", RadioButton.class);
    target.distanceFormat = ViewFinder.findRequiredViewAsType(source, R.id.distance_format, "field 'distanceFormat'", SegmentedGroup.class);
    target.formatKmh = ViewFinder.findRequiredViewAsType(source, R.id.format_kmh, "field 'formatKmh'", RadioButton.class);
    target.formatFts = ViewFinder.findRequiredViewAsType(source, R.id.format_fts, "field 'formatFts'", RadioButton.class);
    target.speedformat1 = ViewFinder.findRequiredViewAsType(source, R.id.speedformat_1, "field 'speedformat1'", SegmentedGroup.class);
    target.formatKph = ViewFinder.findRequiredViewAsType(source, R.id.format_kph, "field 'formatKph'", RadioButton.class);
    target.formatMph = ViewFinder.findRequiredViewAsType(source, R.id.format_mph, "field 'formatMph'", RadioButton.class);
    target.formatMs = ViewFinder.findRequiredViewAsType(source, R.id.format_ms, "field 'formatMs'", RadioButton.class);
    target.formatKnots = ViewFinder.findRequiredViewAsType(source, R.id.format_knots, "field 'formatKnots'", RadioButton.class);
    target.speedformat2 = ViewFinder.findRequiredViewAsType(source, R.id.speedformat_2, "field 'speedformat2'", SegmentedGroup.class);
    target.formatMbar = ViewFinder.findRequiredViewAsType(source, R.id.format_mbar, "field 'formatMbar'", RadioButton.class);
    target.formatInhg = ViewFinder.findRequiredViewAsType(source, R.id.format_inhg, "field 'formatInhg'", RadioButton.class);
    target.formatPsi = ViewFinder.findRequiredViewAsType(source, R.id.format_psi, "field 'formatPsi'", RadioButton.class);
    target.formatBar = ViewFinder.findRequiredViewAsType(source, R.id.format_bar, "field 'formatBar'", RadioButton.class);
    target.formatMmhg = ViewFinder.findRequiredViewAsType(source, R.id.format_mmhg, "field 'formatMmhg'", RadioButton.class);
    target.pressureFormat = ViewFinder.findRequiredViewAsType(source, R.id.pressure_format, "field 'pressureFormat'", SegmentedGroup.class);
    target.tempMm = ViewFinder.findRequiredViewAsType(source, R.id.temp_mm, "field 'tempMm'", RadioButton.class);
    target.tempIn = ViewFinder.findRequiredViewAsType(source, R.id.temp_in, "field 'tempIn'", RadioButton.class);
    target.segmentedPrecip = ViewFinder.findRequiredViewAsType(source, R.id.segmented_precip, "field 'segmentedPrecip'", SegmentedGroup.class);
    // action_back is fetched once as a plain View for the click listener, then cast to ImageView
    // for the activity field.
    View view = ViewFinder.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'onViewClicked'");
    target.actionBack = ViewFinder.findRequiredViewAsType(view, R.id.action_back, "field 'actionBack'", ImageView.class);
    actionBackView = view;
    // The anonymous listener captures target, so it keeps the activity reachable until unbind
    // removes it. Both listeners pass the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bannerAdView = ViewFinder.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerAdView'", MoPubView.class);
    // cmd_ok has no field in the activity and is bound only for its click.
    view = ViewFinder.findRequiredView(source, R.id.cmd_ok, "method 'onViewClicked'");
    cmdOkView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a repeated call hits the null
    // check and throws IllegalStateException.
    UnitsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity drop its references to the view tree. Any later use
    // of them in the activity would throw NullPointerException.
    target.screenTitle = null;
    target.tempC = null;
    target.tempF = null;
    target.segmentedTemp = null;
    target.format12 = null;
    target.format24 = null;
    target.timeFormat = null;
    target.formatKm = null;
    target.formatMi = null;
    target.distanceFormat = null;
    target.formatKmh = null;
    target.formatFts = null;
    target.speedformat1 = null;
    target.formatKph = null;
    target.formatMph = null;
    target.formatMs = null;
    target.formatKnots = null;
    target.speedformat2 = null;
    target.formatMbar = null;
    target.formatInhg = null;
    target.formatPsi = null;
    target.formatBar = null;
    target.formatMmhg = null;
    target.pressureFormat = null;
    target.tempMm = null;
    target.tempIn = null;
    target.segmentedPrecip = null;
    target.actionBack = null;
    target.bannerAdView = null;

    // Removing each listener releases the target it captured, so the views no longer keep the
    // activity reachable.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    cmdOkView.setOnClickListener(null);
    cmdOkView = null;
  }
}
