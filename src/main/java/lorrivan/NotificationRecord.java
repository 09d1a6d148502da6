/*
 * Immutable section switches that the screens read to decide which parts of a place page to draw.
 * Every value is fixed at construction, and each is...Enabled getter returns its own flag
 * unchanged.
 */
package lorrivan;

/**
 * Which sections of a page are shown, in the order NotificationFlags.toRecord gives them (the
 * seventh flag is not used).
 */
public class NotificationRecord {

    private final boolean photo;
    private final boolean details;
    private final boolean hourly;
    private final boolean precipitation;
    private final boolean forecast;
    private final boolean air;
    private final boolean unused;
    private final boolean sun;
    private final boolean moon;
    private final boolean radar;
    private final boolean wind;

    /**
     * The booleans are positional, in the order photo, details, hourly, precipitation, forecast,
     * air, the seventh, sun, moon, radar, wind. Precipitation comes before forecast here, while
     * SettingsRecord's setter takes forecast first. Swapping two arguments still compiles and
     * shows the wrong section.
     */
    public NotificationRecord(boolean photo, boolean details, boolean hourly, boolean precipitation,
                              boolean forecast, boolean air, boolean unused, boolean sun, boolean moon,
                              boolean radar, boolean wind) {
        this.photo = photo;
        this.details = details;
        this.hourly = hourly;
        this.precipitation = precipitation;
        this.forecast = forecast;
        this.air = air;
        this.unused = unused;
        this.sun = sun;
        this.moon = moon;
        this.radar = radar;
        this.wind = wind;
    }

    public boolean isPhotoEnabled() {
        return photo;
    }

    public boolean isDetailsEnabled() {
        return details;
    }

    public boolean isHourlyEnabled() {
        return hourly;
    }

    public boolean isForecastEnabled() {
        return forecast;
    }

    /**
     * Reads the fourth constructor argument, not the fifth.
     */
    public boolean isPrecipitationEnabled() {
        return precipitation;
    }

    public boolean isAirEnabled() {
        return air;
    }

    public boolean isSunEnabled() {
        return sun;
    }

    public boolean isMoonEnabled() {
        return moon;
    }

    public boolean isRadarEnabled() {
        return radar;
    }

    public boolean isWindEnabled() {
        return wind;
    }
}
