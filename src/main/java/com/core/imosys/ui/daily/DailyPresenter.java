/*
 * Presenter contract for the daily list, where loadForecast fetches one place's forecasts for the
 * view.
 */
package com.core.imosys.ui.daily;

import lorrivan.BaseActivity;
import lorrivan.NativeAdPresenter;

public interface DailyPresenter<V extends DailyView> extends NativeAdPresenter<V> {
    void loadForecast(BaseActivity activity, String pageId);
}
