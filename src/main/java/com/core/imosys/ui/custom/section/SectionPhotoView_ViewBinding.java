/*
 * Connects SectionPhotoView to its inflated layout. The constructor looks up each bound view by id
 * in the source view and stores it in the matching field of the target. It also attaches click
 * listeners to the alert icon and the reload button, and both call onViewClicked. unbind reverses
 * all of it, and ButterKnife.bind in the view's init creates this object.
 */
package com.core.imosys.ui.custom.section;

import lorrivan.ViewClickListener;
import lorrivan.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.weather.realtimeforecast.accuracy.R;

public class SectionPhotoView_ViewBinding implements Unbinder {
  private SectionPhotoView target;

  /**
   * The alert and reload views are kept only so unbind can remove their click listeners; the
   * reload button has no field on the target.
   */
  private View cmdAlertView;

  private View cmdReloadView;

  public SectionPhotoView_ViewBinding(SectionPhotoView target, View source) {
    this.target = target;

    target.bgImage = ViewFinder.findRequiredViewAsType(source, R.id.bg_image, "field 'bgImage'", ImageView.class);
    target.todayCurrentTime = ViewFinder.findRequiredViewAsType(source, R.id.today_current_time, "field 'todayCurrentTime'", TextView.class);
    View view;
    // Lookup and cast are separate steps here because the same raw view also receives a click
    // listener.
    view = ViewFinder.findRequiredView(source, R.id.cmd_alert, "field 'cmdAlert' and method 'onViewClicked'");
    target.cmdAlert = ViewFinder.castView(view, R.id.cmd_alert, "field 'cmdAlert'", ImageView.class);
    cmdAlertView = view;
    // The listener uses the constructor parameter target, not the field, so it keeps calling the
    // view until unbind removes the listener.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.todayDegreeValue = ViewFinder.findRequiredViewAsType(source, R.id.today_degree_value, "field 'todayDegreeValue'", TextView.class);
    target.unitReal = ViewFinder.findRequiredViewAsType(source, R.id.unit_real, "field 'unitReal'", TextView.class);
    target.dateTimeLabel = ViewFinder.findRequiredViewAsType(source, R.id.date_time_label, "field 'dateTimeLabel'", TextView.class);
    target.maxValue = ViewFinder.findRequiredViewAsType(source, R.id.max_value, "field 'maxValue'", TextView.class);
    target.layoutMaxToday = ViewFinder.findRequiredViewAsType(source, R.id.layout_max_today, "field 'layoutMaxToday'", LinearLayout.class);
    target.sourceCrack = ViewFinder.findRequiredViewAsType(source, R.id.source_crack, "field 'sourceCrack'", TextView.class);
    target.minValue = ViewFinder.findRequiredViewAsType(source, R.id.min_value, "field 'minValue'", TextView.class);
    target.layoutMinToday = ViewFinder.findRequiredViewAsType(source, R.id.layout_min_today, "field 'layoutMinToday'", LinearLayout.class);
    target.sectionPhoto = ViewFinder.findRequiredViewAsType(source, R.id.section_photo, "field 'sectionPhoto'", LinearLayout.class);
    target.placeLabel = ViewFinder.findRequiredViewAsType(source, R.id.place_label, "field 'placeLabel'", TextView.class);
    target.weatherStatus = ViewFinder.findRequiredViewAsType(source, R.id.weather_status, "field 'weatherStatus'", TextView.class);
    // The reload button is looked up only to attach its click handler.
    view = ViewFinder.findRequiredView(source, R.id.cmd_reload, "method 'onViewClicked'");
    cmdReloadView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SectionPhotoView target = this.target;
    // Throws on a second call, so each binding is unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImage = null;
    target.todayCurrentTime = null;
    target.cmdAlert = null;
    target.todayDegreeValue = null;
    target.unitReal = null;
    target.dateTimeLabel = null;
    target.maxValue = null;
    target.layoutMaxToday = null;
    target.sourceCrack = null;
    target.minValue = null;
    target.layoutMinToday = null;
    target.sectionPhoto = null;
    target.placeLabel = null;
    target.weatherStatus = null;

    // Clearing the listeners drops the references from these views back to the target, which
    // resetting the fields above does not do.
    cmdAlertView.setOnClickListener(null);
    cmdAlertView = null;
    cmdReloadView.setOnClickListener(null);
    cmdReloadView = null;
  }
}
