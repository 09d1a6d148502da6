/*
 * Presenter contract for HourlyView, adding one call that loads a place's hourly forecast by page
 * id.
 */
package com.core.imosys.ui.hourly;

import lorrivan.BaseActivity;
import lorrivan.NativeAdPresenter;

public interface HourlyPresenter<V extends HourlyView> extends NativeAdPresenter<V> {

    void loadHourlyForecast(BaseActivity activity, String pageId);
}
