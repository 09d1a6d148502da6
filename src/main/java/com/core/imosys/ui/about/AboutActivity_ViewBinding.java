/*
 * Finds the about screen's views in source, assigns them to the activity's fields, and routes
 * clicks on the back action to onViewClicked. unbind reverses all of it.
 */
package com.core.imosys.ui.about;

import lorrivan.ViewClickListener;
import lorrivan.ViewFinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.weather.realtimeforecast.accuracy.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewActionBack;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.screenTitle = ViewFinder.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.versionName = ViewFinder.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    // Kept so that unbind can detach the click listener.
    viewActionBack = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // target is cleared just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenTitle = null;
    target.versionName = null;

    // Detaching the listener stops later clicks from reaching the released activity.
    viewActionBack.setOnClickListener(null);
    viewActionBack = null;
  }
}
