/*
 * Gson fills one item of the AccuWeather 24-hour list from the capitalized keys, and the getters
 * return the raw values. The temperatures are UnitValue readings, and the wind is a WindDetail in
 * the unit system the request asked for. MeasureValue and Measurement later store parts of these.
 */
package lorrivan;

import com.google.gson.annotations.SerializedName;

/**
 * One item of the AccuWeather 24-hour forecast.
 */
public class HourSource {
    @SerializedName("WeatherIcon")
    private int weatherIcon;

    @SerializedName("EpochDateTime")
    private long epochDateTime;

    @SerializedName("DateTime")
    private String dateTime;

    @SerializedName("IconPhrase")
    private String iconPhrase;

    /**
     * Parsed in whatever unit the request chose. MeasureValue.setFrom stores the value as Celsius,
     * so it holds Celsius only when the hourly request was metric.
     */
    @SerializedName("Temperature")
    private UnitValue temperature;

    @SerializedName("RealFeelTemperature")
    private UnitValue realFeelTemperature;

    @SerializedName("Wind")
    private WindDetail wind;

    /**
     * A float here but an int in HourRecord, so the code that builds the record chooses the
     * narrowing. For example, a cast turns 49.9 into 49.
     */
    @SerializedName("PrecipitationProbability")
    private float precipitationProbability;

    // the icon code
    public int getWeatherIcon() {
        return weatherIcon;
    }

    // the time in epoch seconds
    public long getEpochDateTime() {
        return epochDateTime;
    }

    // the ISO date-time with its UTC offset
    public String getDateTime() {
        return dateTime;
    }

    // the icon phrase
    public String getIconPhrase() {
        return iconPhrase;
    }

    public UnitValue getTemperature() {
        return temperature;
    }

    // the chance of precipitation in percent
    public float getPrecipitationProbability() {
        return precipitationProbability;
    }

    public UnitValue getRealFeelTemperature() {
        return realFeelTemperature;
    }

    public WindDetail getWind() {
        return wind;
    }
}
