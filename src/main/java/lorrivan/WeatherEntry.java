package lorrivan;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Holds high level weather conditions for
 * a morning or an evening.
 */
public class WeatherEntry extends RealmObject {
    /**
     * a value that identifies the part of the day this entry is for.
     */
    private int rank;

    // the icon as a measurement
    private Measurement icon;

    // a short general description of the weather conditions
    private String title;

    // a brief text summary description of the weather conditions
    private String summary;

    // maximum and minimum temperature in integers
    private int maxTemp;
    private int minTemp;

    /**
     * No defaults are written, so rank and temperatures start at 0, and title, summary and icon
     * start at null until populate or copyFrom runs.
     */
    public WeatherEntry() {
        // lets a Realm proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // set the title through the persisted setter
    private void setTitle(String title) {
        // The private setters go through the interface setters, so a managed proxy's overridden
        // accessors are used for the write.
        a(title);
    }

    // set the rank for this entry.
    private void setRank(int rank) {
        a(rank);
    }

    // set the summary attribute of this entry.
    private void setSummary(String summary) {
        b(summary);
    }

    // set the minimum temperature attribute of this entry.
    private void setMinTemp(int minTemp) {
        b(minTemp);
    }

    // set the maximum temperature attribute of this entry.
    private void setMaxTemp(int maxTemp) {
        c(maxTemp);
    }

    // the title attribute of this entry.
    public String R_() {
        return title;
    }

    // converts to the record model
    public EntryRecord toRecord() {
        // Record order is rank, title, summary, min, max, then the icon's a() value; a missing
        // icon gives null instead of throwing.
        return new EntryRecord(b(), R_(), d(), e(), f(), g() != null ? g().a() : null);
    }

    // set the rank for this entry.
    public void a(int rank) {
        this.rank = rank;
    }

    // fills this entry with a single text as title and summary and a single temperature
    public void populate(int dayPart, String title, int temp) {
        // The title is reused as the summary and one value fills both min and max, so entries
        // built here always have min equal to max.
        setRank(dayPart);
        setTitle(title);
        setSummary(title);
        setMinTemp(temp);
        setMaxTemp(temp);
    }

    // set the icon
    public void a(Measurement measurement) {
        icon = measurement;
    }

    // directly copy the values from the source
    public void copyFrom(EntrySource source) {
        // The icon is not copied; it keeps its previous value, which is null for a new entry.
        setRank(source.d());
        setTitle(source.e());
        setSummary(source.a());
        setMinTemp(source.b());
        setMaxTemp(source.c());
    }

    // The title of this entry.
    public void a(String value) {
        title = value;
    }

    // the rank of this entry.
    public int b() {
        return rank;
    }

    // set the minimum temperature of this entry.
    public void b(int minTemp) {
        this.minTemp = minTemp;
    }

    // set the text summary description for this entry.
    public void b(String summary) {
        this.summary = summary;
    }

    // set the maximum temperature for this entry.
    public void c(int maxTemp) {
        this.maxTemp = maxTemp;
    }

    // the text summary description for this entry.
    public String d() {
        return summary;
    }

    // minimum temperature
    public int e() {
        return minTemp;
    }

    // maximum temperature
    public int f() {
        return maxTemp;
    }

    // the icon for the high level summary for this part of day
    public Measurement g() {
        return icon;
    }
}
