/*
 * Picks the screen after the splash from the stored open count.
 */
package com.core.imosys.ui.splash;

import lorrivan.GeocoderApi;
import lorrivan.NativeAdPresenterImpl;
import lorrivan.SchedulerProvider;

public class SplashPresenterImpl<V extends SplashView> extends NativeAdPresenterImpl<V> implements SplashPresenter<V> {
    public SplashPresenterImpl(GeocoderApi geocoderApi, SchedulerProvider schedulerProvider) {
        super(geocoderApi, schedulerProvider);
    }

    @Override
    public void checkFirstRun() {
        // An open count of 0 gives false and the language dialog; any other count, such as 3,
        // gives true and the main screen. Nothing here changes the count.
        getView().openNextScreen(getConnectivity().getOpenCount() != 0);
    }
}
