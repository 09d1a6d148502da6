/*
 * Presenter contract for the units screen, adding the loading and saving of six unit settings to
 * the native-ad presenter.
 */
package com.core.imosys.ui.units;

import lorrivan.NativeAdPresenter;

public interface UnitsPresenter<V extends UnitsView> extends NativeAdPresenter<V> {

    void loadUnits();

    void saveUnits(boolean isTempC, boolean is12Format, boolean isPrecipMm, int speedFormat, boolean isDistKM, int pressureFormat);
}
