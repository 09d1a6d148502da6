/*
 * Immutable and built once. Only the enabled switch has a getter; the interval and the Wi-Fi flag
 * are fixed at construction.
 */
package lorrivan;

/**
 * The ongoing-notification setting.
 */
public class RefreshRecord {

    private final boolean enabled;
    private final long intervalHours;
    private final boolean wifiOnly;

    public RefreshRecord(boolean enabled, long intervalHours, boolean wifiOnly) {
        this.enabled = enabled;
        this.intervalHours = intervalHours;
        this.wifiOnly = wifiOnly;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
