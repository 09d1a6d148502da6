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

    // the wind at this hour (stored under the name icon)
    private Measurement icon;

    // the chance of precipitation in percent (stored under the name humidity)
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
    public long realmGet$timestamp() {
        return timestamp;
    }

    // convert to record with constructor args
    public HourRecord toRecord() {

        // Record order is timestamp, code, summary, temp, feels-like, the icon's record,
        // humidity, label. Nested values are null-checked.
        return new HourRecord(realmGet$timestamp(), realmGet$code(), realmGet$summary(),
                realmGet$temp() != null ? realmGet$temp().toRecord() : null,
                realmGet$feelsLike() != null ? realmGet$feelsLike().toRecord() : null,
                realmGet$icon() != null ? realmGet$icon().toRecord() : null,
                realmGet$humidity(), realmGet$label());
    }

    // set the code for this information.
    public void realmSet$code(int code) {
        this.code = code;
    }


    // set the timestamp of this entry.
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    // the temperature at the hour.
    public void realmSet$temp(MeasureValue measurement) {
        temp = measurement;
    }

    // the wind at this hour.
    public void realmSet$icon(Measurement measurement) {
        icon = measurement;
    }

    // copy values from an hour source
    public void populateFrom(HourSource hour, Realm realm) {
        realmSet$code(hour.getWeatherIcon());
        realmSet$timestamp(hour.getEpochDateTime());
        realmSet$label(hour.getDateTime());
        realmSet$summary(hour.getIconPhrase());
        // createObject needs an open write transaction on this realm. Each nested value is created
        // and assigned before its getter is dereferenced.
        realmSet$temp(realm.createObject(MeasureValue.class));
        realmGet$temp().setFrom(hour.getTemperature());
        realmSet$feelsLike(realm.createObject(MeasureValue.class));
        realmGet$feelsLike().setFrom(hour.getRealFeelTemperature());
        realmSet$icon(realm.createObject(Measurement.class));
        realmGet$icon().setFrom(hour.getWind());
        // The chance of precipitation is stored as a whole number; for example, 64.5 is rounded to 65.
        realmSet$humidity(Math.round(hour.getPrecipitationProbability()));
    }

    // fill the values from current weather data.
    public void fillFrom(CurrentWeather current, Realm realm, int offset) {
        // The label is the time formatted with the given offset, while the timestamp is taken
        // unchanged from getTime.
        realmSet$label(current.formatTime(offset));
        realmSet$timestamp(current.getTime());
        realmSet$code(current.getIconResource());
        realmSet$summary(current.getSummary());
        realmSet$temp(realm.createObject(MeasureValue.class));
        realmGet$temp().setCelsius((float) current.getTemperature());
        realmSet$feelsLike(realm.createObject(MeasureValue.class));
        realmGet$feelsLike().setCelsius((float) current.getApparentTemperature());
        realmSet$icon(realm.createObject(Measurement.class));
        realmGet$icon().setSpeedAndDirection(current.getWindSpeed(), current.getWindDirection());
        // The humidity field receives the rounded precipitation percentage here.
        realmSet$humidity(Math.round(current.getPrecipProbabilityPercent()));
    }

    // the time represented by this entry.
    public void realmSet$label(String value) {
        label = value;
    }

    //  the label for this information.
    public String realmGet$label() {
        return label;
    }

    // the chance of precipitation for this hour
    public void realmSet$humidity(int value) {
        humidity = value;
    }

    // the "feels like" temperature for that hour
    public void realmSet$feelsLike(MeasureValue measurement) {
        feelsLike = measurement;
    }

    // the weather details for this hour.
    public void realmSet$summary(String value) {
        summary = value;
    }

    // the code for this information.
    public int realmGet$code() {
        return code;
    }

    // the weather details for this hour
    public String realmGet$summary()
    {
        return summary;
    }

    // the temperature at that hour
    public MeasureValue realmGet$temp() {
        return temp;
    }

    // the temperature value indicating the feels of the hour
    public MeasureValue realmGet$feelsLike() {
        return feelsLike;
    }

    // the wind at this hour
    public Measurement realmGet$icon() {
        return icon;
    }

    // the chance of precipitation for this hour.
    public int realmGet$humidity() {
        return humidity;
    }
}
