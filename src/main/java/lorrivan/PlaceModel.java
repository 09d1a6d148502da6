/*
 * An immutable snapshot of one saved place and its stored weather, built by a single constructor
 * call and handed from the store through Repository to the screens. The page id and the
 * AccuWeather location key identify it, and latitude and longitude place it. The rest is the
 * current weather plus the hourly and daily lists. Nothing is recomputed here: each getter returns
 * what was passed in.
 */
package lorrivan;

import java.util.ArrayList;

/**
 * A saved place and its weather, as the screens read it.
 */
public class PlaceModel {

    private final String id;
    private final String locationKey;
    /**
     * The measured current temperature, kept apart from the real-feel value held in temperature.
     */
    private final Temperature currentTemperature;
    private final String name;
    private final String region;
    private final double latitude;
    private final double longitude;
    private final long createDate;
    private final String timezone;
    /**
     * Both lists are stored and returned as the same ArrayList objects, so a caller that adds to
     * or clears a returned list changes this snapshot too.
     */
    private final ArrayList<HourRecord> hourlyForecasts;
    private final ArrayList<DailyForecast> dailyForecasts;
    /**
     * Humidity and the UV index are whole numbers as stored. No range is enforced here, so any
     * value passes through.
     */
    private final int humidity;
    private final int uvIndex;
    private final VisibilityRecord visibility;
    private final Temperature dewpoint;
    private final FloatRecord pressure;
    private final Temperature temperature;
    private final Wind wind;
    private final int aqi;
    private final long updatedTime;
    private final String condition;
    /**
     * The same icon code family as HourRecord.getIcon and EntryRecord.getCode, so one icon lookup
     * can serve all three.
     */
    private final int weatherCode;

    /**
     * Twenty-two positional arguments, several of the same type. currentTemperature (third) and
     * the real-feel temperature (seventeenth) are both Temperature, and latitude comes before
     * longitude. A swap compiles and shows wrong values.
     */
    public PlaceModel(String id, String locationKey, Temperature currentTemperature, String name, String region,
                      double latitude, double longitude, long createDate, String timezone,
                      ArrayList<HourRecord> hourlyForecasts, ArrayList<DailyForecast> dailyForecasts, int humidity,
                      int uvIndex, VisibilityRecord visibility, Temperature dewpoint, FloatRecord pressure,
                      Temperature temperature, Wind wind, int aqi, long updatedTime, String condition,
                      int weatherCode) {
        this.id = id;
        this.locationKey = locationKey;
        this.currentTemperature = currentTemperature;
        this.name = name;
        this.region = region;
        this.latitude = latitude;
        this.longitude = longitude;
        this.createDate = createDate;
        this.timezone = timezone;
        this.hourlyForecasts = hourlyForecasts;
        this.dailyForecasts = dailyForecasts;
        this.humidity = humidity;
        this.uvIndex = uvIndex;
        this.visibility = visibility;
        this.dewpoint = dewpoint;
        this.pressure = pressure;
        this.temperature = temperature;
        this.wind = wind;
        this.aqi = aqi;
        this.updatedTime = updatedTime;
        this.condition = condition;
        this.weatherCode = weatherCode;
    }

    // the page id ("0" for the device's location)
    public String getId() {
        return id;
    }

    // the AccuWeather location key
    public String getLocationKey() {
        return locationKey;
    }

    public Temperature getCurrentTemperature() {
        return currentTemperature;
    }

    // the place name (city)
    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public ArrayList<HourRecord> getHourlyForecasts() {
        return hourlyForecasts;
    }

    public ArrayList<DailyForecast> getDailyForecasts() {
        return dailyForecasts;
    }

    // relative humidity in percent
    public int getHumidity() {
        return humidity;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    public VisibilityRecord getVisibility() {
        return visibility;
    }

    public Temperature getDewpoint() {
        return dewpoint;
    }

    public FloatRecord getPressure() {
        return pressure;
    }

    // the real-feel temperature
    public Temperature getTemperature() {
        return temperature;
    }

    public Wind getWind() {
        return wind;
    }

    // the air quality index
    public int getAqi() {
        return aqi;
    }

    // the time the weather was last stored
    public long getUpdatedTime() {
        return updatedTime;
    }

    // the weather text
    public String getCondition() {
        return condition;
    }

    // the AccuWeather icon code of the current weather
    public int getWeatherCode() {
        return weatherCode;
    }
}
