package lorrivan;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A day with morning and evening entries, low and high values, a PrecipitationEntry and a
 * ValidityPeriod. Every nested object stays null until populateFrom or fillFrom runs.
 */
public class DayForecast extends RealmObject {

    // the date of this forecast as text.
    private String date;

    // minimum temperature
    private MeasureValue low;

    // maximum temperature
    private MeasureValue high;

    // information about morning weather
    private WeatherEntry morning;

    // information about evening weather
    private WeatherEntry evening;

    // information about sunrise and sunset
    private PrecipitationEntry precipitation;

    // moon phase on that day
    private ValidityPeriod validity;

    public DayForecast() {
        // lets a Realm proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // maximum temperature for that day
    public MeasureValue T_() {
        return high;
    }

    // concrete local model class for writing forecast.
    public DailyForecast toRecord() {
        // Each nested object is null-checked, so a DayForecast that was never populated converts
        // with nulls instead of throwing. Order is date, high, low, morning, evening, the
        // precipitation a() value, then the validity record.
        DailyForecast day = new DailyForecast(b(), T_() != null ? T_().a() : null,
                d() != null ? d().a() : null, e() != null ? e().toRecord() : null,
                f() != null ? f().toRecord() : null, g() != null ? g().a() : null,
                h() != null ? h().toRecord() : null);

        return day;
    }

    // set the maximum temperature for that day
    public void a(MeasureValue measure) {
        high = measure;
    }

    /**
     * Each nested object is assigned just before its getter is dereferenced. Moving a fill call
     * above its assignment throws a NullPointerException on a fresh instance.
     */
    public void populateFrom(DailyForecast2 daily) {
        a(daily.a());
        a(new WeatherEntry());
        e().copyFrom(daily.e());
        a(new ValidityPeriod());
        h().populateFrom(daily.d());
        a(new PrecipitationEntry());
        g().a(daily.c());
        b(new WeatherEntry());
        f().copyFrom(daily.f());
        a(new MeasureValue());
        T_().a(daily.b().getMaximum());
        b(new MeasureValue());
        d().a(daily.b().getMinimum());

    }


    /**
     * Uses the same assign-then-fill order as populateFrom. Morning and evening get identical
     * values, and the rounded precipitation percentage is passed as their temperature; for
     * example, 37.6 becomes 38.
     */
    public void fillFrom(CurrentWeather current, int offset) {
        a(current.formatTime(offset));
        a(new WeatherEntry());
        e().populate(current.getIconResource(), current.getSummary(),
                Math.round(current.getPrecipProbabilityPercent()));
        a(new ValidityPeriod());
        h().populate(current.getMoonPhaseDays(), current.getCurrentDateTime(), "xxx");
        a(new PrecipitationEntry());
        g().a(current.formatSunrise(offset), current.formatSunset(offset));
        b(new WeatherEntry());
        f().populate(current.getIconResource(), current.getSummary(),
                Math.round(current.getPrecipProbabilityPercent()));
        a(new MeasureValue());
        T_().a(current.getTemperatureHighFloat());
        b(new MeasureValue());
        d().a(current.getTemperatureLowFloat());
    }

    // populate forecast for the morning.
    public void a(WeatherEntry entry) {
        morning = entry;
    }

    // details about the moon phase
    public void a(ValidityPeriod period) {
        validity = period;
    }

    // details for sunset and sunrise.
    public void a(PrecipitationEntry entry) {
        precipitation = entry;
    }

    // the date for this forecast.
    public void a(String value) {
        date = value;
    }

    // the date for this forecast.
    public String b() {
        return date;
    }

    // minimum temperature from this forecast
    public void b(MeasureValue measure) {
        low = measure;
    }

    // populate forecast for the evening
    public void b(WeatherEntry entry) {
        evening = entry;
    }

    // minimum
    public MeasureValue d() {
        return low;
    }

    // forecast for this morning.
    public WeatherEntry e() {
        return morning;
    }

    // the forecast for this evening.
    public WeatherEntry f() {
        return evening;
    }

    // sunset and sunrise details.
    public PrecipitationEntry g() {
        return precipitation;
    }

    // the validity period holding the moon phase.
    public ValidityPeriod h() {
        return validity;
    }
}
