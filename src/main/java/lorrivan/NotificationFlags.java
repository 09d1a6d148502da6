package lorrivan;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Holds which sections of a page are shown, the switches of the Feature screen (see
 * NotificationRecord for which field holds which section).
 */
public class NotificationFlags extends RealmObject
{
    // if notifications are enabled or not
    private boolean alerts;

    // whether to play an audible sound alert with the notification
    private boolean sound;

    // whether to vibrate when showing the alert.
    private boolean vibrate;

    // if light notification is enabled or not
    private boolean light;

    // whether to show daily forecast
    private boolean daily;

    // whether to show chance of rain
    private boolean rain;

    // whether to show the strength of wind
    private boolean wind;

    // whether to show the UV index
    private boolean uv;

    // whether to show the humidity level
    private boolean humidity;

    // whether to show the pressure level
    private boolean pressure;

    // whether to show the level of visibility
    private boolean visibility;

    /**
     * All eleven flags start true, wind included.
     */
    public NotificationFlags()
    {
        // lets a Realm proxy set up its object context before the defaults are written
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // notifications are enabled by default
        realmSet$alerts(true);

        // sound notification is enabled by default
        realmSet$sound(true);

        // vibration is enabled by default
        realmSet$vibrate(true);

        // daily notification is enabled by default
        realmSet$daily(true);

        // light notification is enabled by default
        realmSet$light(true);

        // rain warning is enabled by default
        realmSet$rain(true);

        // wind warning is enabled by default
        realmSet$wind(true);

        // UV warning is enabled by default
        realmSet$uv(true);

        // humidity warning is enabled by default
        realmSet$humidity(true);

        // visibility warning is enabled by default
        realmSet$visibility(true);

        // pressure warning is enabled by default
        realmSet$pressure(true);
    }

    // if the sound notification is enabled
    public boolean realmGet$sound()
    {
        return sound;
    }

    // convert to record using constructor arguments
    public NotificationRecord toRecord()
    {
        // Record order is alerts, sound, vibrate, light, daily, rain, wind, uv, humidity,
        // pressure, visibility. Light comes before daily here, unlike in update's parameters.
        return new NotificationRecord(realmGet$alerts(), realmGet$sound(), realmGet$vibrate(), realmGet$light(), realmGet$daily(), realmGet$rain(), realmGet$wind(), realmGet$uv(), realmGet$humidity(), realmGet$pressure(), realmGet$visibility());
    }

    // enables or disables notifications
    public void realmSet$alerts(boolean value)
    {
        this.alerts = value;
    }

    // updates all flags at once; wind notifications are always turned off
    public void update(boolean alerts, boolean sound, boolean vibrate, boolean daily, boolean light, boolean rain,
                       boolean uv, boolean humidity, boolean pressure, boolean visibility)
    {
        // update the main flags first
        realmSet$alerts(alerts);

        // enable the sub notifications
        realmSet$sound(sound);
        realmSet$vibrate(vibrate);
        realmSet$daily(daily);
        realmSet$light(light);
        realmSet$rain(rain);
        // Wind has no parameter, so update cannot turn it back on; only a direct realmSet$wind(true) can.
        realmSet$wind(false);
        realmSet$uv(uv);
        realmSet$humidity(humidity);
        realmSet$pressure(pressure);
        realmSet$visibility(visibility);
    }

    // sets if the user should be notified with a sound alert
    public void realmSet$sound(boolean value)
    {
        this.sound = value;
    }

    // the state of the notifications.
    public boolean realmGet$alerts()
    {
        return alerts;
    }

    // if notifications should vibrate the device or not
    public void realmSet$vibrate(boolean value)
    {
        this.vibrate = value;
    }

    // whether notifications should flash a light
    public void realmSet$light(boolean value)
    {
        this.light = value;
    }

    // if vibration notifications are enabled or not
    public boolean realmGet$vibrate()
    {
        return vibrate;
    }

    // sets whether a notification for daily weather report should be
    // displayed.
    public void realmSet$daily(boolean value)
    {
        this.daily = value;
    }

    // if the light notifications are enabled or not
    public boolean realmGet$light()
    {
        return light;
    }

    // set's whether a notification for the chance of rain should be
    // displayed.
    public void realmSet$rain(boolean value)
    {
        this.rain = value;
    }

    // if daily notifications are enabled or not
    public boolean realmGet$daily()
    {
        return daily;
    }

    // set's whether a notification for the strength of wind should be
    // displayed.
    public void realmSet$wind(boolean value)
    {
        this.wind = value;
    }

    // whether notification for chance of rain are enabled or not
    public boolean realmGet$rain()
    {
        return rain;
    }

    // set's whether a notification for the UV index should be
    // displayed.
    public void realmSet$uv(boolean value)
    {
        this.uv = value;
    }

    // if notification for wind are enabled or not
    public boolean realmGet$wind()
    {
        return wind;
    }

    // sets whether notifications for the humidity level should be displayed.
    public void realmSet$humidity(boolean value)
    {
        this.humidity = value;
    }

    // if UV weather notifications are enabled or not
    public boolean realmGet$uv()
    {
        return uv;
    }

    // sets whether notification for the pressure level should
    // be shown
    public void realmSet$pressure(boolean value)
    {
        this.pressure = value;
    }

    // if humidity notifications are enabled or not
    public boolean realmGet$humidity()
    {
        return humidity;
    }

    // sets if notification for the level of visibility should be displayed.
    public void realmSet$visibility(boolean value)
    {
        this.visibility = value;
    }

    // if pressure notifications are enabled or not
    public boolean realmGet$pressure()
    {
        return pressure;
    }

    // if visibility notification are enabled or not
    public boolean realmGet$visibility()
    {
        return visibility;
    }
}
