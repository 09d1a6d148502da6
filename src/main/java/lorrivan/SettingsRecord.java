/*
 * Realm-stored settings, changed only through setters that each write one group and then stamp the
 * change time. When the object is managed by Realm, those setters must run inside a write
 * transaction. toAppSettings copies the nested objects and the six unit fields into one
 * AppSettings along with the stamp.
 */
package lorrivan;

import io.realm.RealmObject;

/**
 * The user's settings: language, the shown sections, the refresh interval, the daily and ongoing
 * notification switches, the six unit choices, and the time of the last change, which grows with
 * every setter so that the screens know when to redraw.
 */
public class SettingsRecord extends RealmObject {

    // the language code
    private LocaleSettings locale;

    // which sections of a page are shown
    private NotificationFlags features;

    // enabled = the ongoing notification
    private RefreshSettings refresh;

    // interval = the refresh interval in minutes, enabled = the daily notification
    private SyncSettings sync;

    // the unit choices, as saved from the units screen
    private boolean celsius;
    /**
     * The constructor leaves this at the Java default false, which is what gives the 24-hour
     * clock.
     */
    private boolean twelveHour;
    private boolean millimeters;
    private int windUnit;
    private boolean kilometers;
    private int pressureUnit;

    // the time of the last change
    private long updatedTime;

    /**
     * Defaults: "en-us", every section shown, refresh every 60 minutes, both notifications off,
     * Celsius, 24-hour clock, millimetres, km/h (1), kilometres, mbar (1).
     */
    public SettingsRecord() {
        locale = new LocaleSettings();
        features = new NotificationFlags();
        refresh = new RefreshSettings();
        sync = new SyncSettings();
        celsius = true;
        millimeters = true;
        windUnit = 1;
        kilometers = true;
        pressureUnit = 1;
        // Stamps the creation time, so a fresh record already has a non-zero updatedTime.
        changed();
    }

    private void changed() {
        // Uses the clock time but never less than the last stamp plus one, so the value strictly
        // grows even when two changes fall in the same millisecond or the clock steps back. For
        // example, at clock 1000 after a stamp of 1000 it becomes 1001, and after a clock reset to
        // 900 it is 1002.
        updatedTime = Math.max(System.currentTimeMillis(), updatedTime + 1);
    }

    // the refresh interval in minutes
    public void setUpdateFrequency(int minutes) {
        sync.realmSet$intervalMinutes(minutes);
        changed();
    }

    public void setLanguage(String code) {
        locale.setLocale(code);
        changed();
    }

    // the daily notification switch
    public void setTimeFlag(boolean enabled) {
        // The daily notification switch lives in sync, next to the interval, not in refresh.
        sync.realmSet$enabled(enabled);
        changed();
    }

    // the ongoing notification switch
    public void setSettingFlag(boolean enabled) {
        // The ongoing switch is the enabled flag of refresh, the object whose record becomes the
        // RefreshRecord.
        refresh.setEnabled(enabled);
        changed();
    }

    /**
     * In the order of the units screen: Celsius, 12-hour clock, millimetres, wind unit (1 km/h,
     * 2 kph, 3 mph, 4 m/s, 5 knots, 6 ft/s), kilometres, pressure unit (1 mbar, 2 inHg, 3 psi,
     * 4 bar, 5 mmHg).
     */
    public void setUnitsPreferences(boolean celsius, boolean twelveHour, boolean millimeters, int windUnit,
                                    boolean kilometers, int pressureUnit) {
        // No range check: a windUnit of 0 or 7 is stored as given and reaches AppSettings
        // unchanged.
        this.celsius = celsius;
        this.twelveHour = twelveHour;
        this.millimeters = millimeters;
        this.windUnit = windUnit;
        this.kilometers = kilometers;
        this.pressureUnit = pressureUnit;
        changed();
    }

    /**
     * The ten section switches in the order of the feature screen: photo, details, hourly,
     * forecast, precipitation, air, sun, moon, radar, wind. They go to the flags in that order,
     * which NotificationRecord reads back.
     */
    public void setNotificationPreferences(boolean photo, boolean details, boolean hourly, boolean forecast,
                                           boolean precipitation, boolean air, boolean sun, boolean moon,
                                           boolean radar, boolean wind) {
        features.update(photo, details, hourly, forecast, precipitation, air, sun, moon, radar, wind);
        changed();
    }

    public AppSettings toAppSettings() {
        // The units are copied into a new UnitsSettings, and updatedTime goes along so that a
        // reader can compare two results and keep the newer one.
        return new AppSettings(locale.toRecord(),
                new UnitsSettings(celsius, twelveHour, millimeters, windUnit, kilometers, pressureUnit),
                features.toRecord(), sync.toRecord(), refresh.toRecord(), updatedTime);
    }
}
