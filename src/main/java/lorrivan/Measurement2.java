package lorrivan;

import com.google.gson.annotations.SerializedName;

/**
 * An AccuWeather reading given in both unit systems; the app reads the metric one.
 */
public class Measurement2 {
    @SerializedName("Metric")
    private MeasureValue2 metric;

    public MeasureValue2 getMetric() {
        return metric;
    }
}
