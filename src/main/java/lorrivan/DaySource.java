/*
 * Gson fills one daily forecast item from the AccuWeather JSON by the capitalized keys, and the
 * getters hand each part on as parsed. The Day and Night blocks share the EntrySource type, so one
 * reading path serves both halves. A key missing from the JSON leaves its field null.
 */
package lorrivan;

import com.google.gson.annotations.SerializedName;

/**
 * One item of the AccuWeather daily forecast ("DailyForecasts").
 */
public class DaySource {
    @SerializedName("Date")
    private String date;

    @SerializedName("Temperature")
    private TemperatureRange temperature;

    @SerializedName("Sun")
    private ApiModel sun;

    @SerializedName("Moon")
    private MoonInfo moon;

    @SerializedName("Day")
    private EntrySource day;

    @SerializedName("Night")
    private EntrySource night;

    // the ISO date-time with its UTC offset
    public String getDate() {
        return date;
    }

    public TemperatureRange getTemperature() {
        return temperature;
    }

    public ApiModel getSun() {
        return sun;
    }

    public MoonInfo getMoon() {
        return moon;
    }

    public EntrySource getDay() {
        return day;
    }

    public EntrySource getNight() {
        return night;
    }
}
