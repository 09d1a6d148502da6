/*
 * Hourly presenter that reads a place's hour records and the app settings synchronously and hands
 * both to the attached view; everything else comes from NativeAdPresenterImpl.
 */
package com.core.imosys.ui.hourly;

import lorrivan.AppSettings;
import lorrivan.BaseActivity;
import lorrivan.GeocoderApi;
import lorrivan.HourRecord;
import lorrivan.NativeAdPresenterImpl;
import lorrivan.SchedulerProvider;

import android.text.TextUtils;

import java.util.ArrayList;

public class HourlyPresenterImpl<V extends HourlyView> extends NativeAdPresenterImpl<V> implements HourlyPresenter<V> {

    public HourlyPresenterImpl(GeocoderApi dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    @Override
    public void loadHourlyForecast(BaseActivity activity, String pageId) {
        // A null or empty pageId returns without calling the view, so nothing is shown.
        if (pageId == null || TextUtils.isEmpty(pageId)) return;
        ArrayList<HourRecord> hourRecords = getConnectivity().getPlace(pageId).getHourlyForecasts();
        AppSettings appSettings = getConnectivity().getSettings();
        getView().showHourlyForecast(hourRecords, appSettings);
    }
}
