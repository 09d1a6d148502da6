package lorrivan;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Class for working with the local application settings.
 */
public class LocaleSettings extends RealmObject
{
    // the present locale for this application.
    private String locale;

    /**
     * Every new instance starts at "en-us". setLocale and realmSet$locale store the given value
     * unchanged, null included.
     */
    public LocaleSettings()
    {
        // lets a Realm proxy set up its object context before the default is written
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // set english as the default locale
        realmSet$locale("en-us");
    }

    // convert to local model representation
    public LocaleRecord toRecord()
    {
        return new LocaleRecord(realmGet$locale());
    }

    // the present locale for this application
    public void setLocale(String value)
    {
        realmSet$locale(value);
    }

    // the present locale for this app.
    public String realmGet$locale()
    {
        return locale;
    }

    // set the present locale for this application.
    public void realmSet$locale(String locale)
    {
        this.locale = locale;
    }
}
