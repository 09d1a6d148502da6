/*
 * Immutable snapshot of the display units, fixed in the constructor and read through getters; each
 * boolean picks one of two units, while wind and pressure hold numeric codes.
 */
package lorrivan;

/**
 * The unit choices of the units screen.
 */
public class UnitsSettings {

    private final boolean celsius;
    private final boolean twelveHour;
    private final boolean millimeters;
    /**
     * One of the codes listed at getWindUnit; the constructor stores any int without checking the
     * range.
     */
    private final int windUnit;
    private final boolean metricDistance;
    /**
     * One of the codes listed at getPressureUnit, also stored unchecked.
     */
    private final int pressureUnit;

    /**
     * All six arguments are positional, and the two int codes sit in the fourth and sixth slots,
     * so swapping them still compiles.
     */
    public UnitsSettings(boolean celsius, boolean twelveHour, boolean millimeters, int windUnit,
                         boolean metricDistance, int pressureUnit) {
        this.celsius = celsius;
        this.twelveHour = twelveHour;
        this.millimeters = millimeters;
        this.windUnit = windUnit;
        this.metricDistance = metricDistance;
        this.pressureUnit = pressureUnit;
    }

    public boolean isCelsius() {
        return celsius;
    }

    // true for a 12-hour clock, false for 24 hours
    public boolean is12Hour() {
        return twelveHour;
    }

    public boolean isMillimeters() {
        return millimeters;
    }

    // 1 km/h, 2 kph, 3 mph, 4 m/s, 5 knots, 6 ft/s
    public int getWindUnit() {
        return windUnit;
    }

    // kilometres rather than miles
    public boolean isMetricDistance() {
        return metricDistance;
    }

    // 1 mbar, 2 inHg, 3 psi, 4 bar, 5 mmHg
    public int getPressureUnit() {
        return pressureUnit;
    }
}
