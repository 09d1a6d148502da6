/*
 * Immutable value fixed in the constructor; getMinutes returns the interval exactly as passed,
 * with no range check, so zero or negative values pass straight through.
 */
package lorrivan;

/**
 * The refresh interval (and the daily-notification switch stored beside it).
 */
public class SyncRecord {

    private final boolean wifiOnly;
    private final boolean enabled;
    private final int minutes;

    public SyncRecord(boolean wifiOnly, boolean enabled, int minutes) {
        this.wifiOnly = wifiOnly;
        this.enabled = enabled;
        this.minutes = minutes;
    }

    // the refresh interval in minutes
    public int getMinutes() {
        return minutes;
    }
}
