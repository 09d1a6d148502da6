/*
 * Assigns SectionWindView's wind value, unit and direction text views and its container from an
 * inflated layout. Each view is looked up by id with a field description and an expected class.
 * unbind nulls all four fields.
 */
package com.core.imosys.ui.custom.section;

import lorrivan.ViewFinder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.weather.realtimeforecast.accuracy.R;

public class SectionWindView_ViewBinding implements Unbinder {
  private SectionWindView target;

  public SectionWindView_ViewBinding(SectionWindView target, View source) {
    this.target = target;

    target.windValue = ViewFinder.findRequiredViewAsType(source, R.id.wind_value, "field 'windValue'", TextView.class);

    target.windUnit = ViewFinder.findRequiredViewAsType(source, R.id.wind_unit, "field 'windUnit'", TextView.class);

    target.windDirection = ViewFinder.findRequiredViewAsType(source, R.id.wind_direction, "field 'windDirection'", TextView.class);

    target.sectionWind = ViewFinder.findRequiredViewAsType(source, R.id.section_wind, "field 'sectionWind'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target reference is cleared before the fields, so unbind works once; a second call finds
    // null and throws IllegalStateException.
    SectionWindView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.windValue = null;

    target.windUnit = null;

    target.windDirection = null;

    target.sectionWind = null;
  }
}
