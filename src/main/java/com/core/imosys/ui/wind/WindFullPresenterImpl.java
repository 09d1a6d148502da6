/*
 * Presenter for the wind map screen; it only passes the geocoder and scheduler provider to
 * NativeAdPresenterImpl and adds no behavior of its own.
 */
package com.core.imosys.ui.wind;

import lorrivan.GeocoderApi;
import lorrivan.NativeAdPresenterImpl;
import lorrivan.SchedulerProvider;

public class WindFullPresenterImpl<V extends WindFullView>
    extends NativeAdPresenterImpl<V>
    implements WindFullPresenter<V>{

  public WindFullPresenterImpl(GeocoderApi geocoderApi, SchedulerProvider schedulerProvider) {
    super(geocoderApi, schedulerProvider);
  }
}
