/*
 * Connects MainActivity to its layout: the constructor looks up five views by id, stores them in
 * the activity's fields and hooks the nav and settings buttons to onViewClicked. It keeps the
 * target and both button views so unbind can clear the fields and listeners later. unbind works
 * once; a second call throws IllegalStateException because the target is already null.
 */
package com.core.imosys.ui.main;

import lorrivan.ViewClickListener;
import lorrivan.ViewFinder;

import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rd.PageIndicatorView;
import com.weather.realtimeforecast.accuracy.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View openNavView;

  private View openSettingView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The target is kept only so unbind can clear its fields.
    this.target = target;

    View view;
    target.mNaviView = ViewFinder.findRequiredViewAsType(source, R.id.nav_view, "field 'mNaviView'", NavigationView.class);
    target.mDrawerLayout = ViewFinder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.pageIndicatorView = ViewFinder.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.viewpaper = ViewFinder.findRequiredViewAsType(source, R.id.viewpaper, "field 'viewpaper'", ViewPager.class);
    target.mLocationLabel = ViewFinder.findRequiredViewAsType(source, R.id.location_label, "field 'mLocationLabel'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.open_nav, "method 'onViewClicked'");
    openNavView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.open_setting, "method 'onViewClicked'");
    openSettingView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNaviView = null;
    target.mDrawerLayout = null;
    target.pageIndicatorView = null;
    target.viewpaper = null;
    target.mLocationLabel = null;

    // Clearing the click listeners stops taps on these views from calling back into the released
    // activity.
    openNavView.setOnClickListener(null);
    openNavView = null;
    openSettingView.setOnClickListener(null);
    openSettingView = null;
  }
}
