/*
 * Alerts presenter with no behaviour of its own: it passes the geocoder API and scheduler provider
 * to NativeAdPresenterImpl and inherits everything else from it.
 */
package com.core.imosys.ui.aleart;

import lorrivan.GeocoderApi;
import lorrivan.NativeAdPresenterImpl;
import lorrivan.SchedulerProvider;

public class AlertsPresenterImpl<V extends AlertsView> extends NativeAdPresenterImpl<V> implements
        AlertsPresenterContract<V> {

    public AlertsPresenterImpl(GeocoderApi geocoderApi, SchedulerProvider scheduler) {
        super(geocoderApi, scheduler);
    }
}
