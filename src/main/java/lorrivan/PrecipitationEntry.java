package lorrivan;

import io.realm.RealmObject;

/**
 * The sunrise and sunset of a day, as ISO date-times with their UTC offset.
 */
public class PrecipitationEntry extends RealmObject {

    private String rise;
    private String set;

    // set from a daily forecast's sun.
    public void a(ApiModel sun) {
        rise = sun.a();
        set = sun.b();
    }

    // set the sunrise and sunset times.
    public void a(String rise, String set) {
        this.rise = rise;
        this.set = set;
    }

    // the record the UI reads.
    public SunRecord a() {
        return new SunRecord(rise, set);
    }
}
