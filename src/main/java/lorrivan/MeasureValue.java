package lorrivan;

import io.realm.RealmObject;

/**
 * A temperature in degrees Celsius.
 */
public class MeasureValue extends RealmObject {

    // the temperature in degrees Celsius
    private float celsius;

    // set the temperature in degrees Celsius.
    public void a(float celsius) {
        this.celsius = celsius;
    }

    // set the temperature from a metric reading.
    public void a(MeasureValue2 metric) {
        this.celsius = (float) metric.a();
    }

    // the record the UI reads.
    public Temperature a() {
        return new Temperature(celsius);
    }
}
