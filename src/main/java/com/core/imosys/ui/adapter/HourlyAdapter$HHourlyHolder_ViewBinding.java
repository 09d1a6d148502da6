/*
 * Connects the temperature, icon and hour views of an hourly row to HourlyAdapter.HHourlyHolder
 * when ButterKnife binds the holder, and nulls those fields again on unbind.
 */
package com.core.imosys.ui.adapter;

import lorrivan.ViewFinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.weather.realtimeforecast.accuracy.R;

import pl.droidsonroids.gif.GifImageView;

public class HourlyAdapter$HHourlyHolder_ViewBinding implements Unbinder {
  private HourlyAdapter.HHourlyHolder target;

  public HourlyAdapter$HHourlyHolder_ViewBinding(HourlyAdapter.HHourlyHolder target, View source) {
    this.target = target;

    target.tempValue = ViewFinder.findRequiredViewAsType(source, R.id.temp_value, "field 'tempValue'", TextView.class);
    target.weatherIcon = ViewFinder.findRequiredViewAsType(source, R.id.weather_icon, "field 'weatherIcon'", GifImageView.class);
    target.hourValue = ViewFinder.findRequiredViewAsType(source, R.id.hour_value, "field 'hourValue'", TextView.class);
  }

  @Override
  public void unbind() {
    HourlyAdapter.HHourlyHolder target = this.target;
    // Clearing target first makes any second unbind throw here instead of repeating the nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tempValue = null;
    target.weatherIcon = null;
    target.hourValue = null;
  }
}
