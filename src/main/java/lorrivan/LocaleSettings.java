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
     * Every new instance starts at "en-us". setLocale and b(String) store the given value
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
        b("en-us");
    }

    // convert to local model representation
    public LocaleRecord toRecord()
    {
        return new LocaleRecord(b());
    }

    // the present locale for this application
    public void setLocale(String value)
    {
        b(value);
    }

    // the present locale for this app.
    public String b()
    {
        return locale;
    }

    // set the present locale for this application.
    public void b(String locale)
    {
        this.locale = locale;
    }
}
