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

    @SerializedName("Temperature")
    private MeasureValue2 temperature;

    @SerializedName("RealFeelTemperature")
    private MeasureValue2 realFeelTemperature;

    @SerializedName("Wind")
    private WindDetail wind;

    @SerializedName("PrecipitationProbability")
    private float precipitationProbability;

    // the icon code
    public int a() {
        return weatherIcon;
    }

    // the time in epoch seconds
    public long b() {
        return epochDateTime;
    }

    // the ISO date-time with its UTC offset
    public String c() {
        return dateTime;
    }

    // the icon phrase
    public String d() {
        return iconPhrase;
    }

    public MeasureValue2 e() {
        return temperature;
    }

    // the chance of precipitation in percent
    public float f() {
        return precipitationProbability;
    }

    public MeasureValue2 g() {
        return realFeelTemperature;
    }

    public WindDetail h() {
        return wind;
    }
}
