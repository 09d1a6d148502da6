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

    // the country information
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

    // unit code for conversion
    private int unitCode;

    // last sync time.
    private long syncedAt;

    /**
     * createDate is set only here, at construction. The fill methods and setUnitCode stamp syncedAt
     * instead, so createDate keeps the creation time.
     */
    public WeatherReport()
    {
        // lets a Realm proxy set up its object context before the creation time is written
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        a(System.currentTimeMillis());
    }

    // the country of this report
    public String V_()
    {
        return country;
    }

    // returns a data model suitable for writing to data store.
    public PlaceModel toRecord()
    {
        // Days are converted before hours. Unlike the nested objects below, the two lists are not
        // null-checked, so both must be set before toRecord is called.
        ArrayList<HourRecord> h = new ArrayList<>();
        ArrayList<DailyForecast> d = new ArrayList<>();

        for (DayForecast record: o())
            d.add(record.toRecord());

        for (HourForecast record: n())
            h.add(record.toRecord());

        // Argument order is name, country, current, city, region, latitude, longitude, createDate,
        // timezone, hours, days, hourCount, dayCount, astro, wind, the precipitation record,
        // today, icon, unitCode, syncedAt, sunrise, unit.
        PlaceModel report = new PlaceModel(b(), V_(), (d() != null ? d().a() : null),
                f(), g(), h(), i(), j(), k(), h, d, p(), q(), (r() != null ? r().a() : null),
                (s() != null ? s().a() : null), (t() != null ? t().toRecord() : null), (e() != null ? e().a() : null),
                (u() != null ? u().a() : null), v(), w(), l(), m());
        return report;
    }

    // set the present latitude for this place.
    public void setLatitude(double value)
    {
        c(value);
    }

    /**
     * Changing the unit code also resets syncedAt to the current time.
     */
    public void setUnitCode(int code)
    {
        e(code);
        b(System.currentTimeMillis());
    }

    // the time when this report was created.
    public void a(long millis)
    {
        this.createDate = millis;
    }

    // today's temperature
    public void a(MeasureValue measureValue)
    {
        current = measureValue;
    }

    // the visibility details
    public void a(AstroRecord record)
    {
        astro = record;
    }

    // the wind details
    public void a(Measurement measurement)
    {
        icon = measurement;
    }

    // populate values for current weather
    public void fillFromCurrent(CurrentConditions forecast, Realm realm)
    {
        // createObject needs an open write transaction on realm. Each nested object is assigned
        // before its getter is dereferenced, so these pairs must stay in order.
        a(realm.createObject(MeasureValue.class));
        d().a(forecast.getTemperature().a());
        b(realm.createObject(MeasureValue.class));
        e().a(forecast.getRealFeelTemperature().a());
        // The overloads are picked by argument type: c(int) stores hourCount, c(MeasureValue)
        // stores wind, and d(int) stores dayCount.
        c(Math.round(forecast.getRelativeHumidity()));
        c(realm.createObject(MeasureValue.class));
        s().a(forecast.getDewPoint().a());
        d(forecast.getUvIndex());
        a(realm.createObject(FloatRange.class));
        t().setFromMeasurement(forecast.getPressure().a());
        a(realm.createObject(AstroRecord.class));
        r().a(forecast.getVisibility());
        a(realm.createObject(Measurement.class));
        u().a(forecast.getWind());
        b(System.currentTimeMillis());
        i(forecast.getWeatherText());
        // b(int) stores unit, while b(long) above stores syncedAt. A long argument here would
        // overwrite the sync time instead.
        b(forecast.getWeatherIcon());
    }

    // populate the daily forecast
    public void populateDays(DailyForecastList weather)
    {
        // Replaces the day list instead of appending, so earlier days are dropped from this
        // report. Days are built with new, not createObject.
        b(new RealmList<>());
        for (DailyForecast2 day : weather.getDailyForecasts())
        {
            DayForecast forecast = new DayForecast();
            forecast.populateFrom(day);
            o().add(forecast);
        }
        b(System.currentTimeMillis());
    }

    // populates the weather properties from a weather bundle.
    public void fillFromBundle(ForecastResponse response, Realm realm)
    {
        a(realm.createObject(MeasureValue.class));
        d().a(response.getCurrently().getTemperatureFloat());
        b(realm.createObject(MeasureValue.class));
        e().a(response.getCurrently().getApparentTemperatureFloat());
        // Humidity is rounded to a whole percent; for example, 71.5 becomes 72.
        c(Math.round(response.getCurrently().getHumidityPercent()));
        c(realm.createObject(MeasureValue.class));
        s().a(response.getCurrently().getDewPoint());
        // Math.round of a double gives a long, hence the cast; for example, a UV index of 6.5
        // becomes 7.
        d((int) Math.round(response.getCurrently().getUvIndex()));
        a(realm.createObject(FloatRange.class));
        t().setFromScalar((float) response.getCurrently().getPressure());
        a(realm.createObject(AstroRecord.class));
        r().a(response.getCurrently().getVisibility());
        a(realm.createObject(Measurement.class));
        u().a(response.getCurrently().getWindSpeed(), response.getCurrently().getWindDirection());
        b(System.currentTimeMillis());
        i(response.getCurrently().getSummary());
        b(response.getCurrently().getIconResource());
        // Hours are created as managed objects in realm, while days below are plain new objects
        // added to the list.
        a(new RealmList<>());

        // The response offset is passed to every entry so that all time labels use the same shift.
        for (CurrentWeather current: response.getHourly().getData())
        {
            HourForecast hour = realm.createObject(HourForecast.class);
            hour.fillFrom(current, realm, response.getOffset());
            n().add(hour);
        }

        // syncedAt is stamped after each stage. The last stamp, taken after the daily loop, is the
        // value that remains.
        b(System.currentTimeMillis());
        b(new RealmList<>());

        for (CurrentWeather current: response.getDaily().getData())
        {
            DayForecast forecast = new DayForecast();
            forecast.fillFrom(current, response.getOffset());
            o().add(forecast);
        }

        b(System.currentTimeMillis());
    }

    // the pressure with its conversions
    public void a(FloatRange range)
    {
        precipitation = range;
    }

    // the hourly forecasts
    public void a(RealmList value)
    {
        this.hours = value;
    }

    // saves the longitude location
    public void setLongitude(double value)
    {
        d(value);
    }


    // set the country
    public void setCountry(String nation)
    {
        e(nation);
    }

    // saves the city for the best location name
    public void setCity(String value)
    {
        f(value);
    }

    // save the unique name of this report
    public void setName(String value)
    {
        // d(String) sets the name and d(double) sets the longitude; only the argument type
        // separates them.
        d(value);
    }

    // populate prepared hourly forecast
    public void populateHourly(ArrayList<HourSource> list, Realm realm)
    {
        // Replaces the hourly list, and needs an open write transaction on realm for createObject.
        a(new RealmList<>());
        for (HourSource hour: list)
        {
            HourForecast forecast = realm.createObject(HourForecast.class);
            forecast.populateFrom(hour, realm);
            n().add(forecast);
        }
        b(System.currentTimeMillis());
    }

    // the unique name of this report
    public String b()
    {
        return pageId;
    }

    // the weather icon code.
    public void b(int value)
    {
        this.unit = value;
    }

    // the last synchronize time.
    public void b(long value)
    {
        this.syncedAt = value;
    }

    // the real feel temperature
    public void b(MeasureValue value)
    {
        this.today = value;
    }

    // daily weather update
    public void b(RealmList value)
    {
        this.days = value;
    }

    // saves the latitude location
    public void c(double value)
    {
        this.latitude = value;
    }

    // saves the rounded humidity value
    public void c(int value)
    {
        this.hourCount = value;
    }

    // the dew point
    public void c(MeasureValue measureValue)
    {
        this.wind = measureValue;
    }

    // saves the longitude location
    public void d(double value)
    {
        this.longitude = value;
    }

    // saves the UV index
    public void d(int value)
    {
        this.dayCount = value;
    }

    // save the unique name of this report
    public void d(String name)
    {
        this.pageId = name;
    }

    // today's temperature
    public MeasureValue d()
    {
        return current;
    }

    // the real feel temperature
    public MeasureValue e()
    {
        return today;
    }

    // the unit
    public void e(int code)
    {
        this.unitCode = code;
    }

    // set the country
    public void e(String nation)
    {
        this.country = nation;
    }

    // the location information as city name
    public String f()
    {
        return city;
    }

    // the city for this report
    public void f(String value)
    {
        this.city = value;
    }

    // the region of this report
    public String g()
    {
        return region;
    }

    // set the region
    public void g(String region)
    {
        this.region = region;
    }

    // the latitude of the last known location
    public double h()
    {
        return this.latitude;
    }

    // set the timezone
    public void h(String timezone)
    {
        this.timezone = timezone;
    }

    // the longitude of the last known location of this report.
    public double i()
    {
        return this.longitude;
    }

    // the weather text summary
    public void i(String sunrise)
    {
        this.sunrise = sunrise;
    }

    // the time when this report was created
    public long j()
    {
        return createDate;
    }

    // the timezone
    public String k()
    {
        return timezone;
    }

    // the weather text summary.
    public String l()
    {
        return sunrise;
    }

    // the weather icon code.
    public int m()
    {
        return unit;
    }

    // hourly forecasts
    public RealmList<HourForecast> n()
    {
        return hours;
    }

    // daily forecasts
    public RealmList<DayForecast> o()
    {
        return days;
    }

    // the rounded humidity value.
    public int p()
    {
        return hourCount;
    }

    // the UV index.
    public int q()
    {
        return dayCount;
    }

    // the visibility details
    public AstroRecord r()
    {
        return astro;
    }

    // the dew point
    public MeasureValue s()
    {
        return wind;
    }

    // the pressure
    public FloatRange t()
    {
        return precipitation;
    }

    // the wind details
    public Measurement u()
    {
        return icon;
    }

    // the unit
    public int v()
    {
        return unitCode;
    }

    // the last sync
    public long w()
    {
        return syncedAt;
    }
}
