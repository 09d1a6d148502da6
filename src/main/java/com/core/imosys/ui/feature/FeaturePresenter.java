/*
 * Presenter contract adding loadSettings and saveSettings to the native-ad presenter; saveSettings
 * takes its ten section flags in FeatureView.setSwitches order.
 */
package com.core.imosys.ui.feature;

import lorrivan.NativeAdPresenter;

/**
 * Presenter of the section (feature) switches screen.
 */
public interface FeaturePresenter<V extends FeatureView> extends NativeAdPresenter<V> {
    void loadSettings();

    void saveSettings(boolean photo, boolean detail, boolean next24, boolean daily, boolean precip, boolean air, boolean sun, boolean moon, boolean radar, boolean wind);
}
