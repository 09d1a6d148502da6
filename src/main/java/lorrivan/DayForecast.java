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
    public MeasureValue realmGet$high() {
        return high;
    }

    // concrete local model class for writing forecast.
    public DailyForecast toRecord() {
        // Each nested object is null-checked, so a DayForecast that was never populated converts
        // with nulls instead of throwing. Order is date, high, low, morning, evening, the
        // precipitation record, then the validity record.
        return new DailyForecast(realmGet$date(), realmGet$high() != null ? realmGet$high().toRecord() : null,
                realmGet$low() != null ? realmGet$low().toRecord() : null, realmGet$morning() != null ? realmGet$morning().toRecord() : null,
                realmGet$evening() != null ? realmGet$evening().toRecord() : null, realmGet$precipitation() != null ? realmGet$precipitation().toRecord() : null,
                realmGet$validity() != null ? realmGet$validity().toRecord() : null);
    }

    // set the maximum temperature for that day
    public void realmSet$high(MeasureValue measure) {
        high = measure;
    }

    /**
     * Each nested object is assigned just before its getter is dereferenced. Moving a fill call
     * above its assignment throws a NullPointerException on a fresh instance.
     */
    public void populateFrom(DaySource daily) {
        realmSet$date(daily.getDate());
        realmSet$morning(new WeatherEntry());
        realmGet$morning().copyFrom(daily.getDay());
        realmSet$validity(new ValidityPeriod());
        realmGet$validity().populateFrom(daily.getMoon());
        realmSet$precipitation(new PrecipitationEntry());
        realmGet$precipitation().setFrom(daily.getSun());
        realmSet$evening(new WeatherEntry());
        realmGet$evening().copyFrom(daily.getNight());
        realmSet$high(new MeasureValue());
        realmGet$high().setFrom(daily.getTemperature().getMaximum());
        realmSet$low(new MeasureValue());
        realmGet$low().setFrom(daily.getTemperature().getMinimum());

    }


    /**
     * Uses the same assign-then-fill order as populateFrom. Morning and evening get identical
     * values, and the rounded precipitation percentage is passed as their temperature; for
     * example, 37.6 becomes 38.
     */
    public void fillFrom(CurrentWeather current, int offset) {
        realmSet$date(current.formatTime(offset));
        realmSet$morning(new WeatherEntry());
        realmGet$morning().populate(current.getIconResource(), current.getSummary(),
                Math.round(current.getPrecipProbabilityPercent()));
        realmSet$validity(new ValidityPeriod());
        realmGet$validity().populate(current.getMoonPhaseDays(), current.getCurrentDateTime(), "xxx");
        realmSet$precipitation(new PrecipitationEntry());
        realmGet$precipitation().setRiseAndSet(current.formatSunrise(offset), current.formatSunset(offset));
        realmSet$evening(new WeatherEntry());
        realmGet$evening().populate(current.getIconResource(), current.getSummary(),
                Math.round(current.getPrecipProbabilityPercent()));
        realmSet$high(new MeasureValue());
        realmGet$high().setCelsius(current.getTemperatureHighFloat());
        realmSet$low(new MeasureValue());
        realmGet$low().setCelsius(current.getTemperatureLowFloat());
    }

    // populate forecast for the morning.
    public void realmSet$morning(WeatherEntry entry) {
        morning = entry;
    }

    // details about the moon phase
    public void realmSet$validity(ValidityPeriod period) {
        validity = period;
    }

    // details for sunset and sunrise.
    public void realmSet$precipitation(PrecipitationEntry entry) {
        precipitation = entry;
    }

    // the date for this forecast.
    public void realmSet$date(String value) {
        date = value;
    }

    // the date for this forecast.
    public String realmGet$date() {
        return date;
    }

    // minimum temperature from this forecast
    public void realmSet$low(MeasureValue measure) {
        low = measure;
    }

    // populate forecast for the evening
    public void realmSet$evening(WeatherEntry entry) {
        evening = entry;
    }

    // minimum
    public MeasureValue realmGet$low() {
        return low;
    }

    // forecast for this morning.
    public WeatherEntry realmGet$morning() {
        return morning;
    }

    // the forecast for this evening.
    public WeatherEntry realmGet$evening() {
        return evening;
    }

    // sunset and sunrise details.
    public PrecipitationEntry realmGet$precipitation() {
        return precipitation;
    }

    // the validity period holding the moon phase.
    public ValidityPeriod realmGet$validity() {
        return validity;
    }
}
