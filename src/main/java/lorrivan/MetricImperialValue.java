/*
 * Gson maps only the Metric key, so any imperial reading in the JSON is dropped.
 */
package lorrivan;

import com.google.gson.annotations.SerializedName;

/**
 * An AccuWeather reading given in both unit systems; the app reads the metric one.
 */
public class MetricImperialValue {
    @SerializedName("Metric")
    private UnitValue metric;

    public UnitValue getMetric() {
        return metric;
    }
}
