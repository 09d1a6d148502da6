/*
 * Binds the activity's mWindRadar to the WebView with id wind_radar found in the given root view;
 * unbind clears that field and drops the activity reference.
 */
package com.core.imosys.ui.wind;

import lorrivan.ViewFinder;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.weather.realtimeforecast.accuracy.R;

public class WindFullActivity_ViewBinding implements Unbinder {
  private WindFullActivity activity;

  public WindFullActivity_ViewBinding(WindFullActivity activity, View view) {
    this.activity = activity;

    activity.mWindRadar = ViewFinder.findRequiredViewAsType(view, R.id.wind_radar, "field 'mWindRadar'", WebView.class);
  }

  @Override
  public void unbind() {
    WindFullActivity activity = this.activity;
    if (activity == null) {
      // A second unbind throws, since the first one already cleared activity.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mWindRadar = null;
  }
}
