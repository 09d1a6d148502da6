package lorrivan;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class HourForecast extends RealmObject {

    // the time label for this information.
    private String label;

    // the timestamp in this entry
    private long timestamp;

    // a code indicating the type of hourly weather
    private int code;

    // the title of this hour weather details
    private String summary;

    // Temperature at this hour.
    private MeasureValue temp;

    // the "feels like" temperature
    // representing what the temperature would feel like to a human being.
    private MeasureValue feelsLike;

    // the icon representing this hour weather
    private Measurement icon;

    // the percentage level of humidity during that hour
    private int humidity;

    /**
     * No defaults are written; numbers start at 0 and text and nested values at null.
     */
    public HourForecast() {
        // lets a Realm proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // the time stamp of this hour.
    public long U_() {
        return timestamp;
    }

    // convert to record with constructor args
    public HourRecord toRecord() {

        // Record order is timestamp, code, summary, temp, feels-like, the icon's a() value,
        // humidity, label. Nested values are null-checked.
        HourRecord hour = new HourRecord(U_(), d(), e(),
                f() != null ? f().a() : null,
                g() != null ? g().a() : null,
                h() != null ? h().a() : null,
                i(), b());

        return hour;
    }

    // set the code for this information.
    public void a(int code) {
        this.code = code;
    }


    // set the timestamp of this entry.
    public void a(long timestamp) {
        this.timestamp = timestamp;
    }

    // the temperature at the hour.
    public void a(MeasureValue measurement) {
        temp = measurement;
    }

    // hour's icon for display.
    public void a(Measurement measurement) {
        icon = measurement;
    }

    // copy values from an hour source
    public void populateFrom(HourSource hour, Realm realm) {
        // The three a(...) calls pick their overload by the argument's type (int code, long
        // timestamp, String label). A change in the return type of hour.a(), b() or c() silently
        // redirects the write to another field.
        a(hour.a());
        a(hour.b());
        a(hour.c());
        b(hour.d());
        // createObject needs an open write transaction on this realm. Each nested value is created
        // and assigned before its getter is dereferenced.
        a(realm.createObject(MeasureValue.class));
        f().a(hour.e());
        b(realm.createObject(MeasureValue.class));
        g().a(hour.g());
        a(realm.createObject(Measurement.class));
        h().a(hour.h());
        // Humidity is stored as a whole number; for example, 64.5 is rounded to 65.
        b(Math.round(hour.f()));
    }

    // fill the values from current weather data.
    public void fillFrom(CurrentWeather current, Realm realm, int offset) {
        // The label is the time formatted with the given offset, while the timestamp is taken
        // unchanged from getTime.
        a(current.formatTime(offset));
        a(current.getTime());
        a(current.getIconResource());
        b(current.getSummary());
        a(realm.createObject(MeasureValue.class));
        f().a((float) current.getTemperature());
        b(realm.createObject(MeasureValue.class));
        g().a((float) current.getApparentTemperature());
        a(realm.createObject(Measurement.class));
        h().a(current.getWindSpeed(), current.getWindDirection());
        // The humidity field receives the rounded precipitation percentage here.
        b(Math.round(current.getPrecipProbabilityPercent()));
    }

    // the time represented by this entry.
    public void a(String value) {
        label = value;
    }

    //  the label for this information.
    public String b() {
        return label;
    }

    // the humidity level for this hour
    public void b(int value) {
        humidity = value;
    }

    // the "feels like" temperature for that hour
    public void b(MeasureValue measurement) {
        feelsLike = measurement;
    }

    // the weather details for this hour.
    public void b(String value) {
        summary = value;
    }

    // the code for this information.
    public int d() {
        return code;
    }

    // the weather details for this hour
    public String e()
    {
        return summary;
    }

    // the temperature at that hour
    public MeasureValue f() {
        return temp;
    }

    // the temperature value indicating the feels of the hour
    public MeasureValue g() {
        return feelsLike;
    }

    // the icon representing the hour's weather information
    public Measurement h() {
        return icon;
    }

    // the humidity level for this hour.
    public int i() {
        return humidity;
    }
}
