/*
 * Connects ten views of a detailed hourly row, from the section title to the wind direction, to
 * the fields of HourlyDetailAdapter.VHourlyHorder, and clears them on unbind. The constructor
 * assigns each holder field from the view with the matching id under source. unbind nulls target
 * first, then every field it filled, and throws IllegalStateException if called again.
 */
package com.core.imosys.ui.adapter;

import lorrivan.ViewFinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.weather.realtimeforecast.accuracy.R;

import pl.droidsonroids.gif.GifImageView;

public class HourlyDetailAdapter$VHourlyHorder_ViewBinding implements Unbinder {
  /**
   * Holder filled by the constructor; it becomes null once unbind has run.
   */
  private HourlyDetailAdapter.VHourlyHorder target;

  public HourlyDetailAdapter$VHourlyHorder_ViewBinding(HourlyDetailAdapter.VHourlyHorder target,
      View source) {
    this.target = target;

    // Each lookup is labelled with the holder field it fills, and each id here is the same as the
    // @BindView id on that field.
    target.sectionTitle = ViewFinder.findRequiredViewAsType(source, R.id.section_title, "field 'sectionTitle'", TextView.class);
    target.iconWeather = ViewFinder.findRequiredViewAsType(source, R.id.icon_weather, "field 'iconWeather'", GifImageView.class);
    target.hourValue = ViewFinder.findRequiredViewAsType(source, R.id.hour_value, "field 'hourValue'", TextView.class);
    target.preciptationPecent = ViewFinder.findRequiredViewAsType(source, R.id.preciptation_pecent, "field 'preciptationPecent'", TextView.class);
    target.currentValue = ViewFinder.findRequiredViewAsType(source, R.id.current_value, "field 'currentValue'", TextView.class);
    target.realValue = ViewFinder.findRequiredViewAsType(source, R.id.real_value, "field 'realValue'", TextView.class);
    target.weatherSummary = ViewFinder.findRequiredViewAsType(source, R.id.weather_summary, "field 'weatherSummary'", TextView.class);
    target.windValue = ViewFinder.findRequiredViewAsType(source, R.id.wind_value, "field 'windValue'", TextView.class);
    target.windUnit = ViewFinder.findRequiredViewAsType(source, R.id.wind_unit, "field 'windUnit'", TextView.class);
    target.windDirection = ViewFinder.findRequiredViewAsType(source, R.id.wind_direction, "field 'windDirection'", TextView.class);
  }

  @Override
  public void unbind() {
    HourlyDetailAdapter.VHourlyHorder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionTitle = null;
    target.iconWeather = null;
    target.hourValue = null;
    target.preciptationPecent = null;
    target.currentValue = null;
    target.realValue = null;
    target.weatherSummary = null;
    target.windValue = null;
    target.windUnit = null;
    target.windDirection = null;
  }
}
