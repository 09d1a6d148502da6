/*
 * Binds a FeatureActivity to its layout. The constructor looks up each required view by id, casts
 * it into the activity's title field, its eleven switch fields and its banner field, and routes
 * back arrow clicks to onViewClicked. unbind clears all those fields and removes the back arrow
 * listener, and any later call throws IllegalStateException.
 */
package com.core.imosys.ui.feature;

import lorrivan.ViewClickListener;
import lorrivan.ViewFinder;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mopub.mobileads.MoPubView;
import com.weather.realtimeforecast.accuracy.R;

public class FeatureActivity_ViewBinding implements Unbinder {
  private FeatureActivity target;

  private View actionBackView;

  public FeatureActivity_ViewBinding(FeatureActivity target, View source) {
    this.target = target;

    target.screenTitle = ViewFinder.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.swPhoto = ViewFinder.findRequiredViewAsType(source, R.id.sw_photo, "field 'swPhoto'", Switch.class);
    target.swDetail = ViewFinder.findRequiredViewAsType(source, R.id.sw_detail, "field 'swDetail'", Switch.class);
    target.swNext24 = ViewFinder.findRequiredViewAsType(source, R.id.sw_next24, "field 'swNext24'", Switch.class);
    target.swDaily = ViewFinder.findRequiredViewAsType(source, R.id.sw_daily, "field 'swDaily'", Switch.class);
    target.swPrecip = ViewFinder.findRequiredViewAsType(source, R.id.sw_precip, "field 'swPrecip'", Switch.class);
    target.swAir = ViewFinder.findRequiredViewAsType(source, R.id.sw_air, "field 'swAir'", Switch.class);
    target.swPole = ViewFinder.findRequiredViewAsType(source, R.id.sw_pole, "field 'swPole'", Switch.class);
    target.swSun = ViewFinder.findRequiredViewAsType(source, R.id.sw_sun, "field 'swSun'", Switch.class);
    target.swMoon = ViewFinder.findRequiredViewAsType(source, R.id.sw_moon, "field 'swMoon'", Switch.class);
    target.swRadar = ViewFinder.findRequiredViewAsType(source, R.id.sw_radar, "field 'swRadar'", Switch.class);
    target.swWind = ViewFinder.findRequiredViewAsType(source, R.id.sw_wind, "field 'swWind'", Switch.class);
    target.bannerAdView = ViewFinder.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerAdView'", MoPubView.class);
    View view;
    // The back arrow has no field, so only its view is kept here for unbind to detach the
    // listener.
    view = ViewFinder.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    actionBackView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is dropped and every click here
        // leads straight to saving.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target right after the check makes every later unbind fail at that check.
    this.target = null;

    target.screenTitle = null;
    target.swPhoto = null;
    target.swDetail = null;
    target.swNext24 = null;
    target.swDaily = null;
    target.swPrecip = null;
    target.swAir = null;
    target.swPole = null;
    target.swSun = null;
    target.swMoon = null;
    target.swRadar = null;
    target.swWind = null;
    target.bannerAdView = null;

    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
