/*
 * Connects an ExitAppDialog to its layout. The constructor looks up the two ad containers and the
 * exit and cancel buttons under the given root view, and sends both button clicks to
 * onViewClicked. unbind undoes all of this and may be called only once.
 */
package com.core.imosys.ui.dialog.exitapp;

import lorrivan.ViewClickListener;
import lorrivan.ViewFinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.weather.realtimeforecast.accuracy.R;

public class ExitAppDialog_ViewBinding implements Unbinder {
  private ExitAppDialog target;

  private View viewCmdExit;

  private View viewCmdCancel;

  public ExitAppDialog_ViewBinding(final ExitAppDialog target, View source) {
    this.target = target;

    View view;
    target.sectionAds = ViewFinder.findRequiredViewAsType(source, R.id.section_ads, "field 'sectionAds'", FrameLayout.class);
    target.adContainer = ViewFinder.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.cmd_exit, "method 'onViewClicked'");
    viewCmdExit = view;
    // The anonymous listener holds the final target, so the dialog stays reachable from this view
    // until unbind removes the listener.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.cmd_cancel, "method 'onViewClicked'");
    viewCmdCancel = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExitAppDialog target = this.target;
    // target is nulled before anything else, so a second unbind call fails here and does not touch
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionAds = null;
    target.adContainer = null;

    viewCmdExit.setOnClickListener(null);
    viewCmdExit = null;
    viewCmdCancel.setOnClickListener(null);
    viewCmdCancel = null;
  }
}
