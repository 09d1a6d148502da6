/*
 * Contract for the hourly screen, which receives a place's hour records plus the app settings.
 */
package com.core.imosys.ui.hourly;

import lorrivan.AdMvpView;
import lorrivan.AppSettings;
import lorrivan.HourRecord;

import java.util.ArrayList;

public interface HourlyView extends AdMvpView {
    void showHourlyForecast(ArrayList<HourRecord> hourRecords, AppSettings appSettings);
}
