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
    private Measurement2 temperature;

    @SerializedName(value = "RealFeelTemperature")
    private Measurement2 realFeelTemperature;

    /**
     * Held as a plain float, unlike the Measurement2 readings around it, so it carries no unit.
     */
    @SerializedName(value = "RelativeHumidity")
    private float relativeHumidity;

    @SerializedName(value = "DewPoint")
    private Measurement2 dewPoint;

    @SerializedName(value = "Wind")
    private WindInfo wind;

    @SerializedName(value = "UVIndex")
    private int uvIndex;

    @SerializedName(value = "Visibility")
    private Measurement2 visibility;

    @SerializedName(value = "Pressure")
    private Measurement2 pressure;

    // Getters
    public String getWeatherText() { return weatherText; }
    public int getWeatherIcon() { return weatherIcon; }
    public Measurement2 getTemperature() { return temperature; }
    public Measurement2 getRealFeelTemperature() { return realFeelTemperature; }
    public float getRelativeHumidity() { return relativeHumidity; }
    public Measurement2 getDewPoint() { return dewPoint; }
    public WindInfo getWind() { return wind; }
    public int getUvIndex() { return uvIndex; }
    public Measurement2 getVisibility() { return visibility; }
    public Measurement2 getPressure() { return pressure; }
}
