/*
 * Realm stores this Celsius value, the setters fill it, and toRecord copies it into a Temperature
 * for the screens.
 */
package lorrivan;

import io.realm.RealmObject;

/**
 * A temperature in degrees Celsius.
 */
public class MeasureValue extends RealmObject {

    // the temperature in degrees Celsius
    private float celsius;

    // set the temperature in degrees Celsius.
    public void setCelsius(float celsius) {
        this.celsius = celsius;
    }

    // set the temperature from a metric reading.
    public void setFrom(UnitValue metric) {
        // Pass a metric reading, because its value is stored as Celsius with no unit check. The
        // double is narrowed to float.
        this.celsius = (float) metric.getValue();
    }

    // the record the UI reads.
    public Temperature toRecord() {
        return new Temperature(celsius);
    }
}
