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
     * Defaults are disabled, an 8 hour interval and no Wi-Fi restriction. The literal 8 widens
     * to long.
     */
    public RefreshSettings() {
        // lets a Realm proxy set up its object context before the defaults are written
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // weather update is disabled by default.
        realmSet$enabled(false);

        // updates are scheduled every 8 hours
        realmSet$intervalHours(8);

        // refreshing is not restricted to wifi
        realmSet$wifiOnly(false);
    }

    // the interval in hours for updating.
    public long realmGet$intervalHours() {
        return intervalHours;
    }

    // convert to record class for writing into db.
    public RefreshRecord toRecord() {
        // Arguments are passed as enabled, the interval in hours, then wifiOnly.
        return new RefreshRecord(realmGet$enabled(), realmGet$intervalHours(), realmGet$wifiOnly());
    }

    // set the preferred update interval between updates.
    public void realmSet$intervalHours(long value) {
        this.intervalHours = value;
    }

    // saves the state of this preference.
    public void setEnabled(boolean state) {
        realmSet$enabled(state);
    }

    // saves whether or not to enable refresh only on wifi
    public void setWifiOnly(boolean state) {
        realmSet$wifiOnly(state);
    }

    // if weather update is enabled or not
    public boolean realmGet$enabled() {
        return enabled;
    }

    // enables or disables weather refresh.
    public void realmSet$enabled(boolean value) {
        this.enabled = value;
    }

    // if refreshing is done on only wifi
    public void realmSet$wifiOnly(boolean value) {
        this.wifiOnly = value;
    }

    // if this refresh is done on wifi only.
    public boolean realmGet$wifiOnly() {
        return wifiOnly;
    }
}
