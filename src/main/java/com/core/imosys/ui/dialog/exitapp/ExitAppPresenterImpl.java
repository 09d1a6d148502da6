/*
 * Exit dialog presenter that takes all its behaviour from NativeAdPresenterImpl and passes the
 * geocoder API and scheduler provider straight through.
 */
package com.core.imosys.ui.dialog.exitapp;

import lorrivan.GeocoderApi;
import lorrivan.NativeAdPresenterImpl;
import lorrivan.SchedulerProvider;

public class ExitAppPresenterImpl<V extends ExitAppView>
  extends NativeAdPresenterImpl<V>
  implements ExitAppPresenter<V> {
    public ExitAppPresenterImpl(GeocoderApi geocoderApi, SchedulerProvider schedulerProvider) {
        super(geocoderApi, schedulerProvider);
    }
}
