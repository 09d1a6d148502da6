/*
 * Gson model of one weather data point, used by ForecastResponse for the current, hourly and daily
 * entries, whose getters turn raw payload values into display units. Times arrive as epoch seconds
 * and are printed as ISO-style strings at a fixed hour offset. Temperatures pass through
 * TemperatureConverter, distances through UnitConverter, and fractions become percentages.
 * WindIconUtils maps the icon and the wind bearing to app codes and direction names.
 */
package lorrivan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTimeZone;
import org.joda.time.Instant;
import org.joda.time.format.DateTimeFormat;

import java.util.Calendar;

public class CurrentWeather {
    // Basic info
    @Expose @SerializedName(value = "time")
    private long time;
    @Expose @SerializedName(value = "summary")
    private String summary;
    @Expose @SerializedName(value = "icon")
    private String icon;
    @Expose @SerializedName(value = "precipProbability")
    private double precipProbability;
    // Temperatures
    @Expose @SerializedName(value = "temperature")
    private double temperature;
    @Expose @SerializedName(value = "apparentTemperature")
    private double apparentTemperature;

    // Conditions
    @Expose @SerializedName(value = "dewPoint")
    private double dewPoint;
    @Expose @SerializedName(value = "humidity")
    private double humidity;
    @Expose @SerializedName(value = "pressure")
    private double pressure;

    // Wind
    @Expose @SerializedName(value = "windSpeed")
    private double windSpeed;
    @Expose @SerializedName(value = "windBearing")
    private double windBearing;

    // Other
    @Expose @SerializedName(value = "uvIndex")
    private double uvIndex;
    @Expose @SerializedName(value = "visibility")
    private double visibility;

    // Sunrise/Sunset
    @SerializedName(value = "sunriseTime")
    private long sunriseTime;
    /**
     * This field, sunriseTime above it and the fields below lack Expose, so a Gson built with
     * excludeFieldsWithoutExposeAnnotation leaves them at 0.
     */
    @SerializedName(value = "sunsetTime")
    private long sunsetTime;

    // Moon phase
    @SerializedName(value = "moonPhase")
    private double moonPhase;

    // Temperature high/low
    @SerializedName(value = "temperatureHigh")
    private double temperatureHigh;
    @SerializedName(value = "temperatureLow")
    private double temperatureLow;
    // Getters with formatting
    public long getTime() { return time; }
    /**
     * time is in seconds, and times 1000L gives milliseconds: 1,600,000,000 becomes
     * 1,600,000,000,000. The quoted 'T' is a literal separator, and ZZ prints the offset as
     * "+07:00" ("+00:00" for UTC), which TimeFormatter and DateTime parse back.
     */
    public String formatTime(int timezoneOffset) {
        String pattern = "yyyy-MM-dd'T'HH:mm:ssZZ";
        // An offset outside -23 to +23 makes forOffsetHours throw IllegalArgumentException.
        return DateTimeFormat.forPattern(pattern).withZone(DateTimeZone.forOffsetHours(timezoneOffset)).print(new Instant(time * 1000L));
    }

    public String getSummary() { return summary; }
    /**
     * Uses the same pattern and offset handling as formatTime, applied to sunriseTime in seconds;
     * an offset of -5 prints the suffix "-05:00".
     */
    public String formatSunrise(int timezoneOffset) {

        String pattern = "yyyy-MM-dd'T'HH:mm:ssZZ";
        return DateTimeFormat.forPattern(pattern).withZone(DateTimeZone.forOffsetHours(timezoneOffset)).print(new Instant(sunriseTime * 1000L));
    }
    /**
     * Runs the same conversion as getTemperatureFloat but returns it as a double.
     */
    public double getTemperature() {
        return TemperatureConverter.convert(temperature);
    }

    public String formatSunset(int timezoneOffset) {
        String pattern = "yyyy-MM-dd'T'HH:mm:ssZZ";
        return DateTimeFormat.forPattern(pattern).withZone(DateTimeZone.forOffsetHours(timezoneOffset)).print(new Instant(sunsetTime * 1000L));
    }
    public double getApparentTemperature() { return TemperatureConverter.convert(apparentTemperature);}
    public double getPressure() { return pressure;}
    public double getUvIndex() { return uvIndex; }
    /**
     * Looks up the payload's icon name through WindIconUtils on every call, with no caching.
     */
    public int getIconResource() {
        return WindIconUtils.getIconCode(icon);
    }
    /**
     * UnitConverter converts windSpeed, and visibility below, from miles to kilometres on each
     * read.
     */
    public float getWindSpeed() {
        return UnitConverter.milesToKilometers(windSpeed);
    }
    public float getDewPoint() {
        return TemperatureConverter.convert(dewPoint);
    }
    public float getVisibility() {
        return UnitConverter.milesToKilometers(visibility);
    }
    public float getTemperatureFloat() {
        return TemperatureConverter.convert(temperature);
    }
    public float getApparentTemperatureFloat() {
        return TemperatureConverter.convert(apparentTemperature);
    }
    /**
     * No rounding is done: 0.25 gives 25.0 and 0.333 gives about 33.3.
     */
    public float getPrecipProbabilityPercent() {
        return (float) (precipProbability * 100);
    }
    /**
     * WindIconUtils turns the stored bearing into a direction name.
     */
    public String getWindDirection() {
        return WindIconUtils.getWindDirection(windBearing);
    }
    /**
     * Rounds to the nearest whole percent: 0.634 gives 63.4 and then 63; Math.round returns a
     * long, which the cast narrows to int.
     */
    public int getHumidityPercent() {
        return (int)Math.round(humidity * 100);
    }
    public float getTemperatureHighFloat() {
        return TemperatureConverter.convert(temperatureHigh);
    }
    public float getTemperatureLowFloat() {
        return TemperatureConverter.convert(temperatureLow);
    }
    /**
     * Scales moonPhase by the month length and rounds, so 0.5 gives 14.765 and then 15, and 1.0
     * gives 30.
     */
    public int getMoonPhaseDays() {
        // length of a synodic month in days
        return (int)Math.round(moonPhase * 29.530588853);
    }
    /**
     * Ignores every field: it builds a MoonPhaseCalculator from the device's current time and runs
     * computeIllumination before it reads the phase index and looks up that index's name.
     */
    public String getCurrentDateTime() {
        Calendar calendar = Calendar.getInstance();
        MoonPhaseCalculator mpc = new MoonPhaseCalculator(calendar);
        mpc.computeIllumination();
        return mpc.getPhaseName(mpc.getPhaseIndex());
    }
}
