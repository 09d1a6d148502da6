/*
 * Demo presenter with no behaviour of its own: isOffline, setView and destroy all come from
 * NativeAdPresenterImpl, which gets the data source and schedulers.
 */
package com.core.imosys.ui.fragement_demo;

import lorrivan.GeocoderApi;
import lorrivan.NativeAdPresenterImpl;
import lorrivan.SchedulerProvider;

public class DemoPresenterImpl<V extends DemoView> extends NativeAdPresenterImpl<V> implements DemoPresenter<V> {

    public DemoPresenterImpl(GeocoderApi dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }
}
