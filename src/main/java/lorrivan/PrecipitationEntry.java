/*
 * Realm stores the two times as text, unparsed. setFrom copies them from a forecast's sun, and
 * toRecord wraps them in a SunRecord.
 */
package lorrivan;

import io.realm.RealmObject;

/**
 * The sunrise and sunset of a day, as ISO date-times with their UTC offset.
 */
public class PrecipitationEntry extends RealmObject {

    private String rise;
    private String set;

    // set from a daily forecast's sun.
    public void setFrom(ApiModel sun) {
        rise = sun.getRise();
        set = sun.getSet();
    }

    // set the sunrise and sunset times.
    public void setRiseAndSet(String rise, String set) {
        this.rise = rise;
        this.set = set;
    }

    // the record the UI reads.
    public SunRecord toRecord() {
        return new SunRecord(rise, set);
    }
}
