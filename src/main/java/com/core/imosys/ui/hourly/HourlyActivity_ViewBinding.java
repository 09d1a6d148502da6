/*
 * Binds HourlyActivity's title, list and banner fields to views by id under the source view, and
 * routes clicks on action_back to onViewClicked. unbind nulls those fields and detaches the click
 * listener, and it may be called only once per binding.
 */
package com.core.imosys.ui.hourly;

import lorrivan.ViewClickListener;
import lorrivan.ViewFinder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mopub.mobileads.MoPubView;
import com.weather.realtimeforecast.accuracy.R;

public class HourlyActivity_ViewBinding implements Unbinder {
  private HourlyActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view it was set on.
   */
  private View actionBackView;

  public HourlyActivity_ViewBinding(HourlyActivity target, View source) {
    this.target = target;

    View view;
    target.screenTitle = ViewFinder.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.recycleviewHourly = ViewFinder.findRequiredViewAsType(source, R.id.recycleview_hourly, "field 'recycleviewHourly'", RecyclerView.class);
    target.bannerAdView = ViewFinder.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerAdView'", MoPubView.class);
    view = ViewFinder.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    actionBackView = view;
    // The listener captures the constructor's target parameter, not the field, so it keeps the
    // activity reachable until unbind removes it.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HourlyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenTitle = null;
    target.recycleviewHourly = null;
    target.bannerAdView = null;

    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
