/*
 * Binds a SectionHourlyView's four view fields and its detail-button click to the inflated layout,
 * and unbind reverses that once. The constructor fills the target's fields through ViewFinder and
 * wraps the button in a listener that calls onViewClicked. unbind clears the target, nulls those
 * fields and removes the listener.
 */
package com.core.imosys.ui.custom.section;

import lorrivan.ViewClickListener;
import lorrivan.ViewFinder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.weather.realtimeforecast.accuracy.R;

public class SectionHourlyView_ViewBinding implements Unbinder {
  private SectionHourlyView target;

  /**
   * Kept so unbind can clear the click listener it set.
   */
  private View cmdDetailView;

  public SectionHourlyView_ViewBinding(final SectionHourlyView target, View source) {
    this.target = target;

    View view;
    target.title = ViewFinder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.currentStatus = ViewFinder.findRequiredViewAsType(source, com.weather.realtimeforecast.accuracy.R.id.current_status, "field 'currentStatus'", TextView.class);
    target.recycleviewHourly = ViewFinder.findRequiredViewAsType(source, com.weather.realtimeforecast.accuracy.R.id.recycleview_hourly, "field 'recycleviewHourly'", RecyclerView.class);
    target.sectionHourly = ViewFinder.findRequiredViewAsType(source, com.weather.realtimeforecast.accuracy.R.id.section_hourly, "field 'sectionHourly'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, com.weather.realtimeforecast.accuracy.R.id.cmd_detail, "method 'onViewClicked'");
    cmdDetailView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the captured constructor parameter, so clicks reach the view until unbind removes
        // this listener.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SectionHourlyView target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.currentStatus = null;
    target.recycleviewHourly = null;
    target.sectionHourly = null;

    cmdDetailView.setOnClickListener(null);
    cmdDetailView = null;
  }
}
