/*
 * Finds the title, the three switches and the hint in the activity's view and stores them in its
 * fields. It also sends back-button clicks to onViewClicked. unbind undoes this once; a second
 * call throws IllegalStateException.
 */
package com.core.imosys.ui.aleart;

import lorrivan.ViewClickListener;
import lorrivan.ViewFinder;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.weather.realtimeforecast.accuracy.R;

public class AlertsActivity_ViewBinding implements Unbinder {
  private AlertsActivity target;

  private View backButtonView;

  public AlertsActivity_ViewBinding(final AlertsActivity target, View source) {
    this.target = target;

    target.screenTitle = ViewFinder.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.swServer = ViewFinder.findRequiredViewAsType(source, R.id.sw_server, "field 'swServer'", Switch.class);
    target.swRain = ViewFinder.findRequiredViewAsType(source, R.id.sw_rain, "field 'swRain'", Switch.class);
    target.swTimeHint = ViewFinder.findRequiredViewAsType(source, R.id.sw_time_hint, "field 'swTimeHint'", TextView.class);
    target.swPreci = ViewFinder.findRequiredViewAsType(source, R.id.sw_preci, "field 'swPreci'", Switch.class);
    // The back button is not kept on the activity, only in backButtonView, so that unbind can
    // remove its listener.
    View view = ViewFinder.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AlertsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call fails at the guard above.
    this.target = null;

    target.screenTitle = null;
    target.swServer = null;
    target.swRain = null;
    target.swTimeHint = null;
    target.swPreci = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
