package lorrivan;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 *  Date range for which a weather information
 *  remains valid.
 */
public class ValidityPeriod extends RealmObject {

    // a numeric code for this period
    private int code;

    // the name of this period.
    private String name;

    // short label for this period
    private String label;

    // the zone name for which this period is valid.
    private String zone;

    // date to start.
    private String startDate;

    // date to end.
    private String endDate;

    /**
     * No defaults are written; code starts at 0 and the text fields at null.
     */
    public ValidityPeriod() {
        // lets a Realm proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // set the code
    private void setCode(int code) {
        realmSet$code(code);
    }

    // set the name
    private void setName(String name) {
        realmSet$name(name);
    }

    // set the zone
    private void setZone(String zone) {
        realmSet$zone(zone);
    }

    // set the validity start date.
    private void setStartDate(String date) {
        realmSet$startDate(date);
    }

    // set the validity end date.
    private void setEndDate(String date) {
        realmSet$endDate(date);
    }

    // a short label.
    public String realmGet$label() {
        return label;
    }

    /**
     * Record order is name, label, code, zone, start, end. Within this class only realmSet$label writes
     * label, so populate and populateFrom leave it null.
     */
    public ValidityRecord toRecord() {
        return new ValidityRecord(realmGet$name(), realmGet$label(), realmGet$code(), realmGet$zone(), realmGet$startDate(), realmGet$endDate());
    }

    // set the code
    public void realmSet$code(int code) {
        this.code = code;
    }

    // populate the details of validity
    public void populate(int code, String startDate, String message) {
        // The startDate parameter is stored as the zone and the message as the name. The start and
        // end dates are fixed text values, independent of the arguments.
        setCode(code);
        setStartDate("2018-10-10");
        setEndDate("2018-10-26");
        setName(message);
        setZone(startDate);
    }

    // populate the details of validity for a moon phase.
    public void populateFrom(MoonInfo info) {
        // The moon age becomes the code, the phase becomes the zone, and the moonrise becomes the
        // name. The dates are the same fixed values as in populate.
        setCode(info.getAge());
        setStartDate("2018-10-10");
        setEndDate("2018-10-26");
        setName(info.getRise());
        setZone(info.getPhase());
    }

    // the name of this period
    public void realmSet$name(String value) {
        name = value;
    }

    // the name of this period
    public String realmGet$name() {
        return name;
    }

    // a short label for this period
    public void realmSet$label(String value) {
        label = value;
    }

    // the zone for which this period is valid
    public void realmSet$zone(String value) {
        zone = value;
    }

    // the code of this period
    public int realmGet$code() {
        return code;
    }

    // saves the start date for this period.
    public void realmSet$startDate(String value) {
        startDate = value;
    }

    // the zone for which this period is valid
    public String realmGet$zone() {
        return zone;
    }

    // saves the end date for this period.
    public void realmSet$endDate(String value) {
        endDate = value;
    }

    // the date the validity period begins.
    public String realmGet$startDate() {
        return startDate;
    }

    // the date the validity period ends.
    public String realmGet$endDate() {
        return endDate;
    }
}
