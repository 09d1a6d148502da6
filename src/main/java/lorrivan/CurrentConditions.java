package lorrivan;

import com.google.gson.annotations.SerializedName;

/**
 * Keys are capitalised, as in "WeatherText" and "RealFeelTemperature". Only the SerializedName values
 * must match the payload, not the Java field names.
 */
public class CurrentConditions {
    @SerializedName(value = "WeatherText")
    private String weatherText;

    @SerializedName(value = "WeatherIcon")
    private int weatherIcon;

    @SerializedName(value = "Temperature")
    private MetricImperialValue temperature;

    @SerializedName(value = "RealFeelTemperature")
    private MetricImperialValue realFeelTemperature;

    /**
     * Held as a plain float, unlike the MetricImperialValue readings around it, so it carries no unit.
     */
    @SerializedName(value = "RelativeHumidity")
    private float relativeHumidity;

    @SerializedName(value = "DewPoint")
    private MetricImperialValue dewPoint;

    @SerializedName(value = "Wind")
    private WindInfo wind;

    @SerializedName(value = "UVIndex")
    private int uvIndex;

    @SerializedName(value = "Visibility")
    private MetricImperialValue visibility;

    @SerializedName(value = "Pressure")
    private MetricImperialValue pressure;

    // Getters
    public String getWeatherText() { return weatherText; }
    public int getWeatherIcon() { return weatherIcon; }
    public MetricImperialValue getTemperature() { return temperature; }
    public MetricImperialValue getRealFeelTemperature() { return realFeelTemperature; }
    public float getRelativeHumidity() { return relativeHumidity; }
    public MetricImperialValue getDewPoint() { return dewPoint; }
    public WindInfo getWind() { return wind; }
    public int getUvIndex() { return uvIndex; }
    public MetricImperialValue getVisibility() { return visibility; }
    public MetricImperialValue getPressure() { return pressure; }
}
