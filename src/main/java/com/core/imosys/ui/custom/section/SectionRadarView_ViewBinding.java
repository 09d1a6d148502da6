/*
 * Binds SectionRadarView's section container and radar WebView from an inflated layout by id and
 * releases them in unbind. The constructor assigns the fields directly on the target. unbind
 * clears the fields and its own target reference.
 */
package com.core.imosys.ui.custom.section;

import lorrivan.ViewFinder;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.weather.realtimeforecast.accuracy.R;

public class SectionRadarView_ViewBinding implements Unbinder {
  private SectionRadarView target;

  public SectionRadarView_ViewBinding(SectionRadarView target, View source) {
    this.target = target;

    target.sectionRadar = ViewFinder.findRequiredViewAsType(source, R.id.section_radar, "field 'sectionRadar'", LinearLayout.class);

    target.mWindRadar = ViewFinder.findRequiredViewAsType(source, R.id.wind_radar, "field 'mWindRadar'", WebView.class);
  }

  @Override
  public void unbind() {
    SectionRadarView target = this.target;
    // The target reference is cleared before the fields, so a second unbind finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionRadar = null;

    target.mWindRadar = null;
  }
}
