/*
 * Assigns SectionSunView's SunView and section container from an inflated layout by id, and nulls
 * them in unbind. unbind works only once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.core.imosys.ui.custom.section;

import lorrivan.ViewFinder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.core.imosys.ui.custom.sunview.SunView;
import com.weather.realtimeforecast.accuracy.R;

public class SectionSunView_ViewBinding implements Unbinder {
  private SectionSunView target;

  public SectionSunView_ViewBinding(SectionSunView target, View source) {
    this.target = target;

    target.sunView = ViewFinder.findRequiredViewAsType(source, R.id.sunView, "field 'sunView'", SunView.class);

    target.sectionSun = ViewFinder.findRequiredViewAsType(source, R.id.section_sun, "field 'sectionSun'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SectionSunView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sunView = null;

    target.sectionSun = null;
  }
}
