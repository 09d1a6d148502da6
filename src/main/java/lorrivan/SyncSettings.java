package lorrivan;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Holds the cloud synchronisation preferences.
 */
public class SyncSettings extends RealmObject
{
    // whether or not cloud sync is enabled.
    private boolean enabled;

    // the minimum interval in minutes between synchronisations.
    private int intervalMinutes;

    // whether or not to sync only when connected to Wi-Fi.
    private boolean wifiOnly;

    /**
     * Every new instance starts disabled, unrestricted and at 60 minutes.
     */
    public SyncSettings()
    {
        // lets a Realm proxy set up its object context before the defaults are written
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // do not restrict the sync to wi-fi.
        realmSet$wifiOnly(false);

        // disable cloud sync right away, unless the user explicitly enables it.
        realmSet$enabled(false);

        // perform the sync every hour.
        realmSet$intervalMinutes(60);
    }

    // if cloud sync is enabled.
    public boolean realmGet$enabled()
    {
        return enabled;
    }

    // convert to record with constructor arguments
    public SyncRecord toRecord()
    {
        // Arguments are passed as wifiOnly, enabled, then the interval in minutes.
        return new SyncRecord(realmGet$wifiOnly(), realmGet$enabled(), realmGet$intervalMinutes());
    }

    // sets the minimum interval in minutes of synchronisation
    public void realmSet$intervalMinutes(int minutes)
    {
        this.intervalMinutes = minutes;
    }

    // sets whether cloud sync is only done on wireless connections.
    public void realmSet$wifiOnly(boolean value)
    {
        this.wifiOnly = value;
    }

    // enable or disable cloud sync.
    public void realmSet$enabled(boolean value)
    {
        this.enabled = value;
    }

    // if cloud sync is only enabled on wireless connections.
    public boolean realmGet$wifiOnly()
    {
        return wifiOnly;
    }

    // the minimum interval in minutes between synchronisations.
    public int realmGet$intervalMinutes()
    {
        return intervalMinutes;
    }
}
