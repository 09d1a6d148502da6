/*
 * An immutable day-or-night forecast part: the constructor takes all six values once, and the
 * getters only read them back, so a record never changes after it is built.
 */
package lorrivan;

/**
 * The day or night part of a daily forecast.
 */
public class EntryRecord {

    private final int icon;
    private final String title;
    private final String summary;
    private final int precipitation;
    private final int secondPrecipitation;
    private final Wind wind;

    /**
     * Both precipitation arguments are ints, so keep their order: getPrecipitationPercent returns
     * the first one.
     */
    public EntryRecord(int icon, String title, String summary, int precipitation, int secondPrecipitation, Wind wind) {
        this.icon = icon;
        this.title = title;
        this.summary = summary;
        this.precipitation = precipitation;
        this.secondPrecipitation = secondPrecipitation;
        this.wind = wind;
    }

    // the AccuWeather icon code
    public int getCode() {
        return icon;
    }

    // the icon phrase
    public String getDescription() {
        return title;
    }

    // the chance of precipitation in percent
    public int getPrecipitationPercent() {
        return precipitation;
    }
}
