package lorrivan;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Holds which weather notifications are enabled.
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
     * Setter and getter letters are offset by one. a(boolean) pairs with b(), b(boolean) with
     * S_(), c(boolean) with d(), and so on up to k(boolean) with l(). All eleven flags start true,
     * wind included.
     */
    public NotificationFlags()
    {
        // lets a Realm proxy set up its object context before the defaults are written
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // notifications are enabled by default
        a(true);

        // sound notification is enabled by default
        b(true);

        // vibration is enabled by default
        c(true);

        // daily notification is enabled by default
        e(true);

        // light notification is enabled by default
        d(true);

        // rain warning is enabled by default
        f(true);

        // wind warning is enabled by default
        g(true);

        // UV warning is enabled by default
        h(true);

        // humidity warning is enabled by default
        i(true);

        // visibility warning is enabled by default
        k(true);

        // pressure warning is enabled by default
        j(true);
    }

    // if the sound notification is enabled
    public boolean S_()
    {
        return sound;
    }

    // convert to record using constructor arguments
    public NotificationRecord toRecord()
    {
        // Record order is alerts, sound, vibrate, light, daily, rain, wind, uv, humidity,
        // pressure, visibility. Light comes before daily here, unlike in update's parameters.
        return new NotificationRecord(b(), S_(), d(), e(), f(), g(), h(), i(), j(), k(), l());
    }

    // enables or disables notifications
    public void a(boolean value)
    {
        this.alerts = value;
    }

    // updates all flags at once; wind notifications are always turned off
    public void update(boolean alerts, boolean sound, boolean vibrate, boolean daily, boolean light, boolean rain,
                       boolean uv, boolean humidity, boolean pressure, boolean visibility)
    {
        // update the main flags first
        a(alerts);

        // enable the sub notifications
        b(sound);
        c(vibrate);
        // e(boolean) stores daily and d(boolean) stores light, so these two calls are not in
        // setter-letter order.
        e(daily);
        d(light);
        f(rain);
        // Wind has no parameter, so update cannot turn it back on; only a direct g(true) can.
        g(false);
        h(uv);
        i(humidity);
        j(pressure);
        k(visibility);
    }

    // sets if the user should be notified with a sound alert
    public void b(boolean value)
    {
        this.sound = value;
    }

    // the state of the notifications.
    public boolean b()
    {
        return alerts;
    }

    // if notifications should vibrate the device or not
    public void c(boolean value)
    {
        this.vibrate = value;
    }

    // whether notifications should flash a light
    public void d(boolean value)
    {
        this.light = value;
    }

    // if vibration notifications are enabled or not
    public boolean d()
    {
        return vibrate;
    }

    // sets whether a notification for daily weather report should be
    // displayed.
    public void e(boolean value)
    {
        this.daily = value;
    }

    // if the light notifications are enabled or not
    public boolean e()
    {
        return light;
    }

    // set's whether a notification for the chance of rain should be
    // displayed.
    public void f(boolean value)
    {
        this.rain = value;
    }

    // if daily notifications are enabled or not
    public boolean f()
    {
        return daily;
    }

    // set's whether a notification for the strength of wind should be
    // displayed.
    public void g(boolean value)
    {
        this.wind = value;
    }

    // whether notification for chance of rain are enabled or not
    public boolean g()
    {
        return rain;
    }

    // set's whether a notification for the UV index should be
    // displayed.
    public void h(boolean value)
    {
        this.uv = value;
    }

    // if notification for wind are enabled or not
    public boolean h()
    {
        return wind;
    }

    // sets whether notifications for the humidity level should be displayed.
    public void i(boolean value)
    {
        this.humidity = value;
    }

    // if UV weather notifications are enabled or not
    public boolean i()
    {
        return uv;
    }

    // sets whether notification for the pressure level should
    // be shown
    public void j(boolean value)
    {
        this.pressure = value;
    }

    // if humidity notifications are enabled or not
    public boolean j()
    {
        return humidity;
    }

    // sets if notification for the level of visibility should be displayed.
    public void k(boolean value)
    {
        this.visibility = value;
    }

    // if pressure notifications are enabled or not
    public boolean k()
    {
        return pressure;
    }

    // if visibility notification are enabled or not
    public boolean l()
    {
        return visibility;
    }
}
