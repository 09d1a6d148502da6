/*
 * Moves unit settings between the store reached through getConnectivity() and the view.
 */
package com.core.imosys.ui.units;

import lorrivan.GeocoderApi;
import lorrivan.NativeAdPresenterImpl;
import lorrivan.SchedulerProvider;
import lorrivan.UnitsSettings;

public class UnitsPresenterImpl<V extends UnitsView> extends NativeAdPresenterImpl<V>
        implements UnitsPresenter<V> {


    public UnitsPresenterImpl(GeocoderApi connectivity, SchedulerProvider schedulerProvider) {
        super(connectivity, schedulerProvider);
    }

    @Override
    public void loadUnits() {
        // Needs setView to have run first, since the result goes straight to getView().showUnits.
        // The six values are passed in the order showUnits declares them.
        UnitsSettings units = getConnectivity().getSettings().getUnits();
        getView().showUnits(units.isCelsius(), units.is12Hour(), units.isMillimeters(), units.getWindUnit(), units.isMetricDistance(), units.getPressureUnit());
    }

    @Override
    public void saveUnits(boolean isTempC, boolean is12Format, boolean isPrecipMm, int speedFormat, boolean isDistKM, int pressureFormat) {
        getConnectivity().saveUnitsPreferences(isTempC, is12Format, isPrecipMm, speedFormat, isDistKM, pressureFormat);
        // closeScreen is called right after saving, so pressing OK both stores the units and
        // leaves the screen.
        getView().closeScreen();
    }
}
