/*
 * Callback surface for a detail page. Each show...Section method receives the page id and the data
 * source and binds one section, and setSectionsVisible switches all ten sections at once.
 * showPhotoSection also receives the listener that handles the photo section's reload action.
 */
package com.core.imosys.ui.detail;

import lorrivan.AdMvpView;
import lorrivan.GeocoderApi;

import com.core.imosys.ui.custom.section.ReloadListener;

public interface DetailView extends AdMvpView {
    void showSunSection(String pageId, GeocoderApi dataManager);

    void showPhotoSection(String pageId, GeocoderApi dataManager, ReloadListener reloadListener);

    /**
     * Argument order is what callers rely on.
     */
    void setSectionsVisible(boolean photo, boolean detail, boolean hourly, boolean forecast, boolean precipitation, boolean air, boolean sun, boolean moon, boolean radar, boolean wind);

    void showMoonSection(String pageId, GeocoderApi dataManager);

    void show7DaysSection(String pageId, GeocoderApi dataManager);

    void showDetailsSection(String pageId, GeocoderApi dataManager);

    void showWindSection(String pageId, GeocoderApi dataManager);

    void showAirSection(String pageId, GeocoderApi dataManager);

    void showPrecipitationSection(String pageId, GeocoderApi dataManager);

    void showHourlySection(String pageId, GeocoderApi dataManager);

    void showRadarSection(String pageId, GeocoderApi dataManager);
}
