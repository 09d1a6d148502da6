package lorrivan;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Holds weather refresh preferences for the user.
 */
public class RefreshSettings extends RealmObject {

    // if periodic refreshing of weather report is enabled or not
    private boolean enabled;

    // the preferred update interval between updates.
    private long intervalHours;

    // if weather update is only enabled on wireless connections.
    private boolean wifiOnly;

    /**
     * Defaults are disabled, an 8 hour interval and no Wi-Fi restriction. There is no a(int), so
     * the literal 8 widens to long.
     */
    public RefreshSettings() {
        // lets a Realm proxy set up its object context before the defaults are written
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // weather update is disabled by default.
        c(false);

        // updates are scheduled every 8 hours
        a(8);

        // refreshing is not restricted to wifi
        d(false);
    }

    // the interval in hours for updating.
    public long X_() {
        return intervalHours;
    }

    // convert to record class for writing into db.
    public RefreshRecord toRecord() {
        // Arguments are passed as enabled, the interval in hours, then wifiOnly.
        return new RefreshRecord(b(), X_(), d());
    }

    // set the preferred update interval between updates.
    public void a(long value) {
        this.intervalHours = value;
    }

    // saves the state of this preference.
    public void setEnabled(boolean state) {
        // This is a named wrapper for c(boolean); the interval has only the a(long) setter.
        c(state);
    }

    // saves whether or not to enable refresh only on wifi
    public void setWifiOnly(boolean state) {
        d(state);
    }

    // if weather update is enabled or not
    public boolean b() {
        return enabled;
    }

    // enables or disables weather refresh.
    public void c(boolean value) {
        this.enabled = value;
    }

    // if refreshing is done on only wifi
    public void d(boolean value) {
        this.wifiOnly = value;
    }

    // if this refresh is done on wifi only.
    public boolean d() {
        return wifiOnly;
    }
}
