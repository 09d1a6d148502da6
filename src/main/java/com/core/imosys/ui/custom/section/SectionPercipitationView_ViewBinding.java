/*
 * Connects SectionPercipitationView to its inflated layout. The constructor looks up the chart,
 * the six time labels and the section container by id in the source view and stores them in the
 * target's fields; unbind clears them again. ButterKnife.bind in the view's init creates this
 * object.
 */
package com.core.imosys.ui.custom.section;

import lorrivan.ViewFinder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.weather.realtimeforecast.accuracy.R;

public class SectionPercipitationView_ViewBinding implements Unbinder {
  private SectionPercipitationView target;

  public SectionPercipitationView_ViewBinding(SectionPercipitationView target, View source) {
    this.target = target;

    target.mChart = ViewFinder.findRequiredViewAsType(source, R.id.preciptation_chart_view, "field 'mChart'", LineChart.class);
    target.time1 = ViewFinder.findRequiredViewAsType(source, R.id.time_1, "field 'time1'", TextView.class);
    target.time2 = ViewFinder.findRequiredViewAsType(source, R.id.time_2, "field 'time2'", TextView.class);
    target.time3 = ViewFinder.findRequiredViewAsType(source, R.id.time_3, "field 'time3'", TextView.class);
    target.time4 = ViewFinder.findRequiredViewAsType(source, R.id.time_4, "field 'time4'", TextView.class);
    target.time5 = ViewFinder.findRequiredViewAsType(source, R.id.time_5, "field 'time5'", TextView.class);
    target.time6 = ViewFinder.findRequiredViewAsType(source, R.id.time_6, "field 'time6'", TextView.class);
    target.sectionPre = ViewFinder.findRequiredViewAsType(source, R.id.section_pre, "field 'sectionPre'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SectionPercipitationView target = this.target;
    // A second unbind finds target already cleared and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the view's chart and label fields are null, so its methods that draw or set text
    // must not run.
    target.mChart = null;
    target.time1 = null;
    target.time2 = null;
    target.time3 = null;
    target.time4 = null;
    target.time5 = null;
    target.time6 = null;
    target.sectionPre = null;
  }
}
