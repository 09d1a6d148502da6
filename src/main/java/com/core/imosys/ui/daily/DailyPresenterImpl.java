/*
 * Reads the stored daily forecasts for a place id synchronously and hands them to the view,
 * together with the app settings.
 */
package com.core.imosys.ui.daily;

import lorrivan.BaseActivity;
import lorrivan.GeocoderApi;
import lorrivan.NativeAdPresenterImpl;
import lorrivan.SchedulerProvider;

import android.text.TextUtils;

public class DailyPresenterImpl<V extends DailyView> extends NativeAdPresenterImpl<V> implements DailyPresenter<V> {

    public DailyPresenterImpl(GeocoderApi dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    @Override
    public void loadForecast(BaseActivity activity, String pageId) {
        // A null id and an empty id both stop here, so the view gets no call for either.
        if (pageId == null || TextUtils.isEmpty(pageId)) {
            return;
        }

        getView().showDailyForecast(getConnectivity().getPlace(pageId).getDailyForecasts(), getConnectivity().getSettings());
    }
}
