/*
 * Immutable bundle of six settings values fixed at construction; each getter returns the stored
 * reference or value unchanged, and nulls are neither checked nor replaced.
 */
package lorrivan;

/**
 * The user's settings as the screens read them.
 */
public class AppSettings {

    private final LocaleRecord language;
    private final UnitsSettings units;
    private final NotificationRecord features;
    private final SyncRecord updateFrequency;
    private final RefreshRecord ongoingSetting;
    private final long updatedTime;

    /**
     * Arguments are stored without copying, so if a passed record is mutable, later changes to it
     * show through the getters.
     */
    public AppSettings(LocaleRecord language, UnitsSettings units, NotificationRecord features,
                       SyncRecord updateFrequency, RefreshRecord ongoingSetting, long updatedTime) {
        this.language = language;
        this.units = units;
        this.features = features;
        this.updateFrequency = updateFrequency;
        this.ongoingSetting = ongoingSetting;
        this.updatedTime = updatedTime;
    }

    public LocaleRecord getLanguage() {
        return language;
    }

    public UnitsSettings getUnits() {
        return units;
    }

    // which sections of a page are shown
    public NotificationRecord getFeatures() {
        return features;
    }

    // the refresh interval
    public SyncRecord getUpdateFrequency() {
        return updateFrequency;
    }

    // the ongoing notification switch
    public RefreshRecord getOngoingSetting() {
        return ongoingSetting;
    }

    // the time of the last settings change
    public long getUpdatedTime() {
        return updatedTime;
    }
}
