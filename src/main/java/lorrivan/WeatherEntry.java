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
        realmSet$title(title);
    }

    // set the rank for this entry.
    private void setRank(int rank) {
        realmSet$rank(rank);
    }

    // set the summary attribute of this entry.
    private void setSummary(String summary) {
        realmSet$summary(summary);
    }

    // set the minimum temperature attribute of this entry.
    private void setMinTemp(int minTemp) {
        realmSet$minTemp(minTemp);
    }

    // set the maximum temperature attribute of this entry.
    private void setMaxTemp(int maxTemp) {
        realmSet$maxTemp(maxTemp);
    }

    // the title attribute of this entry.
    public String realmGet$title() {
        return title;
    }

    // converts to the record model
    public EntryRecord toRecord() {
        // Record order is rank, title, summary, min, max, then the icon's record; a missing
        // icon gives null instead of throwing.
        return new EntryRecord(realmGet$rank(), realmGet$title(), realmGet$summary(), realmGet$minTemp(), realmGet$maxTemp(), realmGet$icon() != null ? realmGet$icon().toRecord() : null);
    }

    // set the rank for this entry.
    public void realmSet$rank(int rank) {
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
    public void realmSet$icon(Measurement measurement) {
        icon = measurement;
    }

    // directly copy the values from the source
    public void copyFrom(EntrySource source) {
        // The icon is not copied; it keeps its previous value, which is null for a new entry.
        setRank(source.getIcon());
        setTitle(source.getIconPhrase());
        setSummary(source.getLongPhrase());
        setMinTemp(source.getPrecipitationProbability());
        setMaxTemp(source.getRainProbability());
    }

    // The title of this entry.
    public void realmSet$title(String value) {
        title = value;
    }

    // the rank of this entry.
    public int realmGet$rank() {
        return rank;
    }

    // set the minimum temperature of this entry.
    public void realmSet$minTemp(int minTemp) {
        this.minTemp = minTemp;
    }

    // set the text summary description for this entry.
    public void realmSet$summary(String summary) {
        this.summary = summary;
    }

    // set the maximum temperature for this entry.
    public void realmSet$maxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
    }

    // the text summary description for this entry.
    public String realmGet$summary() {
        return summary;
    }

    // minimum temperature
    public int realmGet$minTemp() {
        return minTemp;
    }

    // maximum temperature
    public int realmGet$maxTemp() {
        return maxTemp;
    }

    // the icon for the high level summary for this part of day
    public Measurement realmGet$icon() {
        return icon;
    }
}
