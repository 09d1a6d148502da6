/*
 * All ten setSwitches arguments are booleans, so a swapped order still compiles; keep it matched
 * to FeaturePresenter.saveSettings.
 */
package com.core.imosys.ui.feature;

import lorrivan.AdMvpView;

/**
 * setSwitches shows the stored section flags; closeScreen is called after a save.
 */
public interface FeatureView extends AdMvpView {
    void setSwitches(boolean photo, boolean detail, boolean next24, boolean daily, boolean precip, boolean air, boolean sun, boolean moon, boolean radar, boolean wind);

    void closeScreen();
}
