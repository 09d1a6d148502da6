/*
 * Fills the location row holder's fields with views found in its item view, and sends clicks on
 * the delete frame to the holder's onViewClicked. unbind clears those fields and the click
 * listener. It works only once: after the first call target is null, so a second call throws
 * IllegalStateException.
 */
package com.core.imosys.ui.adapter;

import lorrivan.ViewClickListener;
import lorrivan.ViewFinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.weather.realtimeforecast.accuracy.R;

import pl.droidsonroids.gif.GifImageView;

public class NavigationAdapter$VHLocationView_ViewBinding implements Unbinder {
  private NavigationAdapter.VHLocationView target;

  private View layoutDeleteView;

  public NavigationAdapter$VHLocationView_ViewBinding(final NavigationAdapter.VHLocationView target, View source) {
    this.target = target;

    target.bgImage = ViewFinder.findRequiredViewAsType(source, R.id.bg_image, "field 'bgImage'", ImageView.class);
    target.todayDegreeValue = ViewFinder.findRequiredViewAsType(source, R.id.today_degree_value, "field 'todayDegreeValue'", TextView.class);
    target.unitReal = ViewFinder.findRequiredViewAsType(source, R.id.unit_real, "field 'unitReal'", TextView.class);
    target.iconWeather = ViewFinder.findRequiredViewAsType(source, R.id.icon_weather, "field 'iconWeather'", GifImageView.class);
    target.location = ViewFinder.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    // The delete frame is found once and kept in layoutDeleteView, so unbind can reach the same
    // view and remove its listener after the holder's field has been nulled.
    View view = ViewFinder.findRequiredView(source, R.id.layout_delete, "field 'layout_delete' and method 'onViewClicked'");
    target.layout_delete = ViewFinder.castView(view, R.id.layout_delete, "field 'layout_delete'", FrameLayout.class);
    layoutDeleteView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NavigationAdapter.VHLocationView target = this.target;
    // This guard is what makes a second unbind fail, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImage = null;
    target.todayDegreeValue = null;
    target.unitReal = null;
    target.iconWeather = null;
    target.location = null;
    target.layout_delete = null;

    // The anonymous listener captures target, so removing it stops the view from holding on to the
    // holder.
    layoutDeleteView.setOnClickListener(null);
    layoutDeleteView = null;
  }
}
