/*
 * An immutable hour of forecast, set once by its constructor, with getters for the icon code,
 * text, measured and real-feel temperatures, wind, precipitation chance and ISO time.
 */
package lorrivan;

/**
 * One hour of the hourly forecast.
 */
public class HourRecord {

    private final long timestamp;
    private final int icon;
    private final String summary;
    private final Temperature temperature;
    private final Temperature realTemperature;
    private final Wind wind;
    /**
     * An int here, while HourSource parses a float, so whoever builds the record decides how to
     * narrow it.
     */
    private final int precipitation;
    private final String time;

    /**
     * The two Temperature arguments come as measured and then real-feel, and they are easy to swap
     * because they share a type. The epoch timestamp comes first and the ISO time last.
     */
    public HourRecord(long timestamp, int icon, String summary, Temperature temperature,
                      Temperature realTemperature, Wind wind, int precipitation, String time) {
        this.timestamp = timestamp;
        this.icon = icon;
        this.summary = summary;
        this.temperature = temperature;
        this.realTemperature = realTemperature;
        this.wind = wind;
        this.precipitation = precipitation;
        this.time = time;
    }

    // the ISO date-time of the hour, ending in its UTC offset
    public String getTime() {
        return time;
    }

    // the AccuWeather icon code
    public int getIcon() {
        return icon;
    }

    public String getSummary() {
        return summary;
    }

    public Temperature getTemperature() {
        return temperature;
    }

    // the real-feel temperature
    public Temperature getRealTemperature() {
        return realTemperature;
    }

    public Wind getWind() {
        return wind;
    }

    // the chance of precipitation in percent
    public int getPrecipitationPercent() {
        return precipitation;
    }
}
