/*
 * Binds the daily screen's title, list and banner views into the activity's fields and wires the
 * back button to onViewClicked. unbind reverses each of these steps and may be called only once.
 */
package com.core.imosys.ui.daily;

import lorrivan.ViewClickListener;
import lorrivan.ViewFinder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mopub.mobileads.MoPubView;
import com.weather.realtimeforecast.accuracy.R;

public class DailyActivity_ViewBinding implements Unbinder {
  private DailyActivity target;

  private View actionBackView;

  public DailyActivity_ViewBinding(DailyActivity target, View source) {
    this.target = target;

    View view;
    target.screenTitle = ViewFinder.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.recycleviewDaily = ViewFinder.findRequiredViewAsType(source, R.id.recycleview_daily, "field 'recycleviewDaily'", RecyclerView.class);
    target.bannerView = ViewFinder.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", MoPubView.class);
    view = ViewFinder.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    actionBackView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls through the captured constructor argument, not this.target, so clearing
        // this.target alone would not stop clicks; that is why unbind also removes the listener.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DailyActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenTitle = null;
    target.recycleviewDaily = null;
    target.bannerView = null;

    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
