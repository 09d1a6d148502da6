/*
 * Immutable value object for one forecast day, built from seven constructor arguments; the getters
 * return the stored references without copying, and nulls pass through unchecked.
 */
package lorrivan;

/**
 * One day of the daily forecast.
 */
public class DailyForecast {

    private final String date;
    private final Temperature maxTemperature;
    private final Temperature minTemperature;
    private final EntryRecord dayIcon;
    private final EntryRecord nightIcon;
    private final SunRecord sun;
    private final ValidityRecord moonPhase;

    /**
     * Order matters: maxTemperature precedes minTemperature and dayIcon precedes nightIcon, and
     * each pair shares a type, so a swap still compiles.
     */
    public DailyForecast(String date, Temperature maxTemperature, Temperature minTemperature, EntryRecord dayIcon,
                         EntryRecord nightIcon, SunRecord sun, ValidityRecord moonPhase) {
        this.date = date;
        this.maxTemperature = maxTemperature;
        this.minTemperature = minTemperature;
        this.dayIcon = dayIcon;
        this.nightIcon = nightIcon;
        this.sun = sun;
        this.moonPhase = moonPhase;
    }

    // the ISO date-time of the day, ending in the place's UTC offset
    public String getDate() {
        return date;
    }

    public Temperature getMaxTemperature() {
        return maxTemperature;
    }

    public Temperature getMinTemperature() {
        return minTemperature;
    }

    // the day part
    public EntryRecord getDayIcon() {
        return dayIcon;
    }

    // the night part
    public EntryRecord getNightIcon() {
        return nightIcon;
    }

    public SunRecord getSun() {
        return sun;
    }

    public ValidityRecord getMoonPhase() {
        return moonPhase;
    }
}
