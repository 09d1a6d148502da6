package lorrivan;

import java.util.ArrayList;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * class for holding saved cached weather details from
 * weather services.
 */
public class WeatherReport extends RealmObject {

    // the unique name of this report (the page id the store queries as "pageId").
    private String pageId;

    // city name of the location
    private String city;

    // region information
    private String region;

    // latitude of the location
    private double latitude;

    // longitude of the location
    private double longitude;

    // the AccuWeather location key
    private String country;

    // the time when this report was created (the store sorts by "createDate").
    private long createDate;

    // held information about the timezone.
    private String timezone;

    // the weather text summary
    private String sunrise;

    // the weather icon code
    private int unit;

    // the hourly forecasts
    private RealmList<HourForecast> hours;

    // weather for the next days
    private RealmList<DayForecast> days;

    // the rounded humidity value
    private int hourCount;

    // the UV index
    private int dayCount;

    // today's temperature
    private MeasureValue current;

    // the real feel temperature
    private MeasureValue today;

    // the visibility details
    private AstroRecord astro;

    // the dew point
    private MeasureValue wind;

    // the pressure together with its conversions
    private FloatRange precipitation;

    // the wind details
    private Measurement icon;

    // the air quality index
    private int unitCode;

    // last sync time.
    private long syncedAt;

    /**
     * createDate is set only here, at construction. The fill methods and setAqi stamp syncedAt
     * instead, so createDate keeps the creation time.
     */
    public WeatherReport()
    {
        // lets a Realm proxy set up its object context before the creation time is written
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        realmSet$createDate(System.currentTimeMillis());
    }

    // the location key of this report
    public String realmGet$country()
    {
        return country;
    }

    // returns a data model suitable for writing to data store.
    public PlaceModel toRecord()
    {
        // Days are converted before hours. Unlike the nested objects below, the two lists are not
        // null-checked, so both must be set before toRecord is called.
        ArrayList<HourRecord> hourRecords = new ArrayList<>();
        ArrayList<DailyForecast> dayRecords = new ArrayList<>();

        for (DayForecast record: realmGet$days())
            dayRecords.add(record.toRecord());

        for (HourForecast record: realmGet$hours())
            hourRecords.add(record.toRecord());

        // Argument order is name, country, current, city, region, latitude, longitude, createDate,
        // timezone, hours, days, hourCount, dayCount, astro, wind, the precipitation record,
        // today, icon, unitCode, syncedAt, sunrise, unit.
        return new PlaceModel(realmGet$pageId(), realmGet$country(), (realmGet$current() != null ? realmGet$current().toRecord() : null),
                realmGet$city(), realmGet$region(), realmGet$latitude(), realmGet$longitude(), realmGet$createDate(), realmGet$timezone(), hourRecords, dayRecords, realmGet$hourCount(), realmGet$dayCount(), (realmGet$astro() != null ? realmGet$astro().toRecord() : null),
                (realmGet$wind() != null ? realmGet$wind().toRecord() : null), (realmGet$precipitation() != null ? realmGet$precipitation().toRecord() : null), (realmGet$today() != null ? realmGet$today().toRecord() : null),
                (realmGet$icon() != null ? realmGet$icon().toRecord() : null), realmGet$unitCode(), realmGet$syncedAt(), realmGet$sunrise(), realmGet$unit());
    }

    // set the present latitude for this place.
    public void setLatitude(double value)
    {
        realmSet$latitude(value);
    }

    /**
     * Changing the air quality index also resets syncedAt to the current time.
     */
    public void setAqi(int code)
    {
        realmSet$unitCode(code);
        realmSet$syncedAt(System.currentTimeMillis());
    }

    // the time when this report was created.
    public void realmSet$createDate(long millis)
    {
        this.createDate = millis;
    }

    // today's temperature
    public void realmSet$current(MeasureValue measureValue)
    {
        current = measureValue;
    }

    // the visibility details
    public void realmSet$astro(AstroRecord record)
    {
        astro = record;
    }

    // the wind details
    public void realmSet$icon(Measurement measurement)
    {
        icon = measurement;
    }

    // populate values for current weather
    public void fillFromCurrent(CurrentConditions forecast, Realm realm)
    {
        // createObject needs an open write transaction on realm. Each nested object is assigned
        // before its getter is dereferenced, so these pairs must stay in order.
        realmSet$current(realm.createObject(MeasureValue.class));
        realmGet$current().setFrom(forecast.getTemperature().getMetric());
        realmSet$today(realm.createObject(MeasureValue.class));
        realmGet$today().setFrom(forecast.getRealFeelTemperature().getMetric());
        realmSet$hourCount(Math.round(forecast.getRelativeHumidity()));
        realmSet$wind(realm.createObject(MeasureValue.class));
        realmGet$wind().setFrom(forecast.getDewPoint().getMetric());
        realmSet$dayCount(forecast.getUvIndex());
        realmSet$precipitation(realm.createObject(FloatRange.class));
        realmGet$precipitation().setFromMeasurement(forecast.getPressure().getMetric());
        realmSet$astro(realm.createObject(AstroRecord.class));
        realmGet$astro().setFrom(forecast.getVisibility());
        realmSet$icon(realm.createObject(Measurement.class));
        realmGet$icon().setFrom(forecast.getWind());
        realmSet$syncedAt(System.currentTimeMillis());
        realmSet$sunrise(forecast.getWeatherText());
        realmSet$unit(forecast.getWeatherIcon());
    }

    // populate the daily forecast
    public void populateDays(DailyForecastList weather)
    {
        // Replaces the day list instead of appending, so earlier days are dropped from this
        // report. Days are built with new, not createObject.
        realmSet$days(new RealmList<>());
        for (DaySource day : weather.getDailyForecasts())
        {
            DayForecast forecast = new DayForecast();
            forecast.populateFrom(day);
            realmGet$days().add(forecast);
        }
        realmSet$syncedAt(System.currentTimeMillis());
    }

    // populates the weather properties from a weather bundle.
    public void fillFromBundle(ForecastResponse response, Realm realm)
    {
        realmSet$current(realm.createObject(MeasureValue.class));
        realmGet$current().setCelsius(response.getCurrently().getTemperatureFloat());
        realmSet$today(realm.createObject(MeasureValue.class));
        realmGet$today().setCelsius(response.getCurrently().getApparentTemperatureFloat());
        // Humidity is rounded to a whole percent; for example, 71.5 becomes 72.
        realmSet$hourCount(Math.round(response.getCurrently().getHumidityPercent()));
        realmSet$wind(realm.createObject(MeasureValue.class));
        realmGet$wind().setCelsius(response.getCurrently().getDewPoint());
        // Math.round of a double gives a long, hence the cast; for example, a UV index of 6.5
        // becomes 7.
        realmSet$dayCount((int) Math.round(response.getCurrently().getUvIndex()));
        realmSet$precipitation(realm.createObject(FloatRange.class));
        realmGet$precipitation().setFromScalar((float) response.getCurrently().getPressure());
        realmSet$astro(realm.createObject(AstroRecord.class));
        realmGet$astro().setKilometers(response.getCurrently().getVisibility());
        realmSet$icon(realm.createObject(Measurement.class));
        realmGet$icon().setSpeedAndDirection(response.getCurrently().getWindSpeed(), response.getCurrently().getWindDirection());
        realmSet$syncedAt(System.currentTimeMillis());
        realmSet$sunrise(response.getCurrently().getSummary());
        realmSet$unit(response.getCurrently().getIconResource());
        // Hours are created as managed objects in realm, while days below are plain new objects
        // added to the list.
        realmSet$hours(new RealmList<>());

        // The response offset is passed to every entry so that all time labels use the same shift.
        for (CurrentWeather current: response.getHourly().getData())
        {
            HourForecast hour = realm.createObject(HourForecast.class);
            hour.fillFrom(current, realm, response.getOffset());
            realmGet$hours().add(hour);
        }

        // syncedAt is stamped after each stage. The last stamp, taken after the daily loop, is the
        // value that remains.
        realmSet$syncedAt(System.currentTimeMillis());
        realmSet$days(new RealmList<>());

        for (CurrentWeather current: response.getDaily().getData())
        {
            DayForecast forecast = new DayForecast();
            forecast.fillFrom(current, response.getOffset());
            realmGet$days().add(forecast);
        }

        realmSet$syncedAt(System.currentTimeMillis());
    }

    // the pressure with its conversions
    public void realmSet$precipitation(FloatRange range)
    {
        precipitation = range;
    }

    // the hourly forecasts
    public void realmSet$hours(RealmList value)
    {
        this.hours = value;
    }

    // saves the longitude location
    public void setLongitude(double value)
    {
        realmSet$longitude(value);
    }


    // set the location key
    public void setLocationKey(String key)
    {
        realmSet$country(key);
    }

    // saves the city for the best location name
    public void setCity(String value)
    {
        realmSet$city(value);
    }

    // save the unique name of this report
    public void setName(String value)
    {
        realmSet$pageId(value);
    }

    // populate prepared hourly forecast
    public void populateHourly(ArrayList<HourSource> list, Realm realm)
    {
        // Replaces the hourly list, and needs an open write transaction on realm for createObject.
        realmSet$hours(new RealmList<>());
        for (HourSource hour: list)
        {
            HourForecast forecast = realm.createObject(HourForecast.class);
            forecast.populateFrom(hour, realm);
            realmGet$hours().add(forecast);
        }
        realmSet$syncedAt(System.currentTimeMillis());
    }

    // the unique name of this report
    public String realmGet$pageId()
    {
        return pageId;
    }

    // the weather icon code.
    public void realmSet$unit(int value)
    {
        this.unit = value;
    }

    // the last synchronize time.
    public void realmSet$syncedAt(long value)
    {
        this.syncedAt = value;
    }

    // the real feel temperature
    public void realmSet$today(MeasureValue value)
    {
        this.today = value;
    }

    // daily weather update
    public void realmSet$days(RealmList value)
    {
        this.days = value;
    }

    // saves the latitude location
    public void realmSet$latitude(double value)
    {
        this.latitude = value;
    }

    // saves the rounded humidity value
    public void realmSet$hourCount(int value)
    {
        this.hourCount = value;
    }

    // the dew point
    public void realmSet$wind(MeasureValue measureValue)
    {
        this.wind = measureValue;
    }

    // saves the longitude location
    public void realmSet$longitude(double value)
    {
        this.longitude = value;
    }

    // saves the UV index
    public void realmSet$dayCount(int value)
    {
        this.dayCount = value;
    }

    // save the unique name of this report
    public void realmSet$pageId(String name)
    {
        this.pageId = name;
    }

    // today's temperature
    public MeasureValue realmGet$current()
    {
        return current;
    }

    // the real feel temperature
    public MeasureValue realmGet$today()
    {
        return today;
    }

    // the unit
    public void realmSet$unitCode(int code)
    {
        this.unitCode = code;
    }

    // set the location key
    public void realmSet$country(String nation)
    {
        this.country = nation;
    }

    // the location information as city name
    public String realmGet$city()
    {
        return city;
    }

    // the city for this report
    public void realmSet$city(String value)
    {
        this.city = value;
    }

    // the region of this report
    public String realmGet$region()
    {
        return region;
    }

    // set the region
    public void realmSet$region(String region)
    {
        this.region = region;
    }

    // the latitude of the last known location
    public double realmGet$latitude()
    {
        return this.latitude;
    }

    // set the timezone
    public void realmSet$timezone(String timezone)
    {
        this.timezone = timezone;
    }

    // the longitude of the last known location of this report.
    public double realmGet$longitude()
    {
        return this.longitude;
    }

    // the weather text summary
    public void realmSet$sunrise(String sunrise)
    {
        this.sunrise = sunrise;
    }

    // the time when this report was created
    public long realmGet$createDate()
    {
        return createDate;
    }

    // the timezone
    public String realmGet$timezone()
    {
        return timezone;
    }

    // the weather text summary.
    public String realmGet$sunrise()
    {
        return sunrise;
    }

    // the weather icon code.
    public int realmGet$unit()
    {
        return unit;
    }

    // hourly forecasts
    public RealmList<HourForecast> realmGet$hours()
    {
        return hours;
    }

    // daily forecasts
    public RealmList<DayForecast> realmGet$days()
    {
        return days;
    }

    // the rounded humidity value.
    public int realmGet$hourCount()
    {
        return hourCount;
    }

    // the UV index.
    public int realmGet$dayCount()
    {
        return dayCount;
    }

    // the visibility details
    public AstroRecord realmGet$astro()
    {
        return astro;
    }

    // the dew point
    public MeasureValue realmGet$wind()
    {
        return wind;
    }

    // the pressure
    public FloatRange realmGet$precipitation()
    {
        return precipitation;
    }

    // the wind details
    public Measurement realmGet$icon()
    {
        return icon;
    }

    // the unit
    public int realmGet$unitCode()
    {
        return unitCode;
    }

    // the last sync
    public long realmGet$syncedAt()
    {
        return syncedAt;
    }
}
