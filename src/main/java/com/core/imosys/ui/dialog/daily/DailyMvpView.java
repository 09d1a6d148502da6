package com.core.imosys.ui.dialog.daily;

import lorrivan.AdMvpView;
import lorrivan.GeocoderApi;

import com.core.imosys.ui.custom.section.ReloadListener;

public interface DailyMvpView extends AdMvpView {
    /**
     * Connects the photo section to the given source, page id and reload callback.
     */
    void showSectionPhoto(String pageId, GeocoderApi weather, ReloadListener sectionCallBack);
}
