/*
 * Receives the daily forecast list and the settings to display it with.
 */
package com.core.imosys.ui.daily;

import lorrivan.AdMvpView;
import lorrivan.AppSettings;
import lorrivan.DailyForecast;

import java.util.ArrayList;

public interface DailyView extends AdMvpView {

    void showDailyForecast(ArrayList<DailyForecast> listDaily, AppSettings prefs);
}
