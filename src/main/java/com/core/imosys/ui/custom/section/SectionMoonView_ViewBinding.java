/*
 * Binds the seven view fields of a SectionMoonView to the inflated layout through ViewFinder, each
 * looked up by id with a label and its expected class. There is no click handler here, so only the
 * target is kept. unbind clears the target first, throws IllegalStateException if called again,
 * and sets every bound field back to null.
 */
package com.core.imosys.ui.custom.section;

import lorrivan.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.weather.realtimeforecast.accuracy.R;

public class SectionMoonView_ViewBinding implements Unbinder {
  private SectionMoonView target;

  public SectionMoonView_ViewBinding(SectionMoonView target, View source) {
    this.target = target;

    target.moonViewToday = ViewFinder.findRequiredViewAsType(source, R.id.moon_view_today, "field 'moonViewToday'", ImageView.class);
    target.moonTodayPharse = ViewFinder.findRequiredViewAsType(source, R.id.moon_today_pharse, "field 'moonTodayPharse'", TextView.class);
    target.moonViewFull = ViewFinder.findRequiredViewAsType(source, R.id.moon_view_full, "field 'moonViewFull'", ImageView.class);
    target.fullMoonDate = ViewFinder.findRequiredViewAsType(source, R.id.full_moon_date, "field 'fullMoonDate'", TextView.class);
    target.moonViewNew = ViewFinder.findRequiredViewAsType(source, R.id.moon_view_new, "field 'moonViewNew'", ImageView.class);
    target.newMoonDate = ViewFinder.findRequiredViewAsType(source, R.id.new_moon_date, "field 'newMoonDate'", TextView.class);
    target.sectionMoon = ViewFinder.findRequiredViewAsType(source, R.id.section_moon, "field 'sectionMoon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before being cleared, so the fields below can still be
    // nulled.
    SectionMoonView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moonViewToday = null;
    target.moonTodayPharse = null;
    target.moonViewFull = null;
    target.fullMoonDate = null;
    target.moonViewNew = null;
    target.newMoonDate = null;
    target.sectionMoon = null;
  }
}
