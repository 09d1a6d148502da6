/*
 * Screen contract: showUnits receives the six stored unit settings, and the presenter calls
 * closeScreen after a save.
 */
package com.core.imosys.ui.units;

import lorrivan.AdMvpView;

public interface UnitsView extends AdMvpView {

    void showUnits(boolean isTempC, boolean is12Format, boolean isPrecipMm, int speedFormat, boolean isDistKM, int pressureFormat);

    void closeScreen();
}
