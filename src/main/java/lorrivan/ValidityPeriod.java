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
        a(code);
    }

    // set the name
    private void setName(String name) {
        a(name);
    }

    // set the zone
    private void setZone(String zone) {
        c(zone);
    }

    // set the validity start date.
    private void setStartDate(String date) {
        d(date);
    }

    // set the validity end date.
    private void setEndDate(String date) {
        e(date);
    }

    // a short label.
    public String W_() {
        return label;
    }

    /**
     * Record order is name, label, code, zone, start, end. Within this class only b(String) writes
     * label, so populate and populateFrom leave it null.
     */
    public ValidityRecord toRecord() {
        return new ValidityRecord(b(), W_(), d(), e(), f(), g());
    }

    // set the code
    public void a(int code) {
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
        // The moon age becomes the code, the phase becomes the zone, and info.a() becomes the
        // name. The dates are the same fixed values as in populate.
        setCode(info.getAge());
        setStartDate("2018-10-10");
        setEndDate("2018-10-26");
        setName(info.a());
        setZone(info.getPhase());
    }

    // the name of this period
    public void a(String value) {
        name = value;
    }

    // the name of this period
    public String b() {
        return name;
    }

    // a short label for this period
    public void b(String value) {
        label = value;
    }

    // the zone for which this period is valid
    public void c(String value) {
        zone = value;
    }

    // the code of this period
    public int d() {
        return code;
    }

    // saves the start date for this period.
    public void d(String value) {
        startDate = value;
    }

    // the zone for which this period is valid
    public String e() {
        return zone;
    }

    // saves the end date for this period.
    public void e(String value) {
        endDate = value;
    }

    // the date the validity period begins.
    public String f() {
        return startDate;
    }

    // the date the validity period ends.
    public String g() {
        return endDate;
    }
}
