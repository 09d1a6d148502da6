/*
 * Connects the views of one daily forecast row to the fields of DailyAdapter.VDailyHolder and
 * later lets them go. ButterKnife.bind in the holder's constructor reaches this class by its name.
 * The constructor fills each holder field from the inflated row, and unbind clears them.
 */
package com.core.imosys.ui.adapter;

import lorrivan.ViewFinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.weather.realtimeforecast.accuracy.R;

import pl.droidsonroids.gif.GifImageView;

public class DailyAdapter$VDailyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private DailyAdapter.VDailyHolder target;

  public DailyAdapter$VDailyHolder_ViewBinding(DailyAdapter.VDailyHolder target, View source) {
    this.target = target;

    target.iconWeather = ViewFinder.findRequiredViewAsType(source, R.id.icon_weather, "field 'iconWeather'", GifImageView.class);
    target.dateTime = ViewFinder.findRequiredViewAsType(source, R.id.date_time, "field 'dateTime'", TextView.class);
    target.maxTempValue = ViewFinder.findRequiredViewAsType(source, R.id.max_temp_value, "field 'maxTempValue'", TextView.class);
    target.minTempValue = ViewFinder.findRequiredViewAsType(source, R.id.min_temp_value, "field 'minTempValue'", TextView.class);
    target.weatherDayPharse = ViewFinder.findRequiredViewAsType(source, R.id.weather_day_pharse, "field 'weatherDayPharse'", TextView.class);
    target.weatherNightPharse = ViewFinder.findRequiredViewAsType(source, R.id.weather_night_pharse, "field 'weatherNightPharse'", TextView.class);
    target.preciptation_pecent = ViewFinder.findRequiredViewAsType(source, R.id.preciptation_pecent, "field 'preciptation_pecent'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyAdapter.VDailyHolder target = this.target;
    // A second call finds target already null and throws here, so the field clearing below runs at
    // most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconWeather = null;
    target.dateTime = null;
    target.maxTempValue = null;
    target.minTempValue = null;
    target.weatherDayPharse = null;
    target.weatherNightPharse = null;
    target.preciptation_pecent = null;
  }
}
