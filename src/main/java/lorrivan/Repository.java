/*
 * Each method forwards to exactly one collaborator, and only reverseGeocode does work of its own.
 * The SettingsStore handles settings and saved places, the PreferencesStore handles simple flags
 * and counters, and the ApiHelper handles the AccuWeather, Dark Sky, air-quality and sunrise
 * requests. Several methods are second names for the same store call, so a change in behavior
 * belongs in the store.
 */
package lorrivan;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.core.imosys.data.network.ApiHelper;
import com.google.android.gms.location.places.Place;

import io.reactivex.Single;
import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's one data access point: settings and places from the store, flags from the
 * preferences, and the web services through the ApiHelper.
 */
public class Repository implements GeocoderApi {

    private final PreferencesStore preferences;
    private final ApiHelper api;
    private final SettingsStore store;

    /**
     * The three collaborators are held for the object's lifetime and none is null-checked, so a
     * null one fails only on the first call forwarded to it.
     */
    public Repository(Context context, PreferencesStore preferences, ApiHelper api, SettingsStore store) {
        this.preferences = preferences;
        this.api = api;
        this.store = store;
    }

    @Override
    public String reverseGeocode(Geocoder geocoder, double latitude, double longitude) throws IOException {
        // Asks Android's Geocoder for at most one address. The call blocks on network or disk work
        // and can itself throw IOException, so it must run off the main thread.
        List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
        // Null and empty results both become IOException, so callers handle one failure path. For
        // example, latitude 10.5 and longitude -3 with no match throw "No address at 10.5,-3.0".
        if (addresses == null || addresses.isEmpty()) {
            throw new IOException("No address at " + latitude + "," + longitude);
        }
        // Only the first address is read, and its locality can be null where the geocoder knows no
        // city, so the result may be null.
        return addresses.get(0).getLocality();
    }

    // --- the callers' names

    @Override
    public AppSettings getSettings() {
        // Same store call as getUserProfile, so the two names must stay in step.
        return store.getUserProfile();
    }

    @Override
    public PlaceModel getPlace(String pageId) {
        // Same store call as findLocation, and getSavedLocations likewise matches getLocations.
        return store.findLocation(pageId);
    }

    @Override
    public List<PlaceModel> getSavedLocations() {
        return store.getLocations();
    }

    @Override
    public void removeLocation(String pageId) {
        // Reaches the store's removeKey, the same call this class's removeKey makes.
        store.removeKey(pageId);
    }

    // the store's removeLocation writes the language
    @Override
    public void setLanguageCode(String code) {
        store.removeLocation(code);
    }

    @Override
    public void setUpdateFrequency(int minutes) {
        // Forwards the minutes, widened to long, to the store's saveTimestamp.
        store.saveTimestamp(minutes);
    }

    @Override
    public void saveDailyStatus(boolean enabled) {
        // Same store call as setNotificationsEnabled.
        store.setNotificationsEnabled(enabled);
    }

    @Override
    public void saveOngoingStatus(boolean enabled) {
        // Same store call as saveFlag.
        store.saveFlag(enabled);
    }

    @Override
    public boolean isOnline() {
        return preferences.isBuyRemoveAds();
    }

    // --- PreferencesStore

    @Override
    public void setDataSource(int dataSource) {
        preferences.setDataSource(dataSource);
    }

    @Override
    public void setBuyRemoveAds(boolean removeAds) {
        preferences.setBuyRemoveAds(removeAds);
    }

    @Override
    public void setShowDailyPop(boolean show) {
        preferences.setShowDailyPop(show);
    }

    @Override
    public void incrementOpenCount() {
        preferences.incrementOpenCount();
    }

    @Override
    public int getOpenCount() {
        return preferences.getOpenCount();
    }

    @Override
    public boolean isBuyRemoveAds() {
        return preferences.isBuyRemoveAds();
    }

    @Override
    public int getDataSource() {
        return preferences.getDataSource();
    }

    // --- SettingsStore

    @Override
    public Realm getRealm() {
        // Hands out the store's Realm. A Realm instance is tied to the thread that obtained it, so
        // objects read through it must stay on that thread.
        return store.getRealm();
    }

    @Override
    public void saveTimestamp(long timeMillis) {
        store.saveTimestamp(timeMillis);
    }

    @Override
    public void saveLocation(Place place, boolean isDefault) {
        store.saveLocation(place, isDefault);
    }

    @Override
    public void saveCoordinates(String pageId, double latitude, double longitude) {
        store.saveCoordinates(pageId, latitude, longitude);
    }

    @Override
    public void saveForecast(String pageId, DailyForecastList days, CurrentConditions conditions,
                             ArrayList<HourSource> hours, int aqi) {
        // The AccuWeather path stores, for one page id in one call, the daily list, one set of
        // current conditions, the hourly items and the air quality index.
        store.saveForecast(pageId, days, conditions, hours, aqi);
    }

    @Override
    public void saveAlert(String pageId, ForecastResponse forecast, int aqi) {
        // Takes the ForecastResponse that getDarkSkyForecast emits, so Dark Sky data for a page is
        // stored here while AccuWeather data goes through saveForecast.
        store.saveAlert(pageId, forecast, aqi);
    }

    @Override
    public void saveStringPreference(String key, String value) {
        store.saveStringPreference(key, value);
    }

    @Override
    public void saveFlag(boolean flag) {
        store.saveFlag(flag);
    }

    @Override
    public void saveUnitsPreferences(boolean celsius, boolean twelveHour, boolean millimeters, int windUnit,
                                     boolean kilometers, int pressureUnit) {
        // The arguments keep the units-screen order, and windUnit and pressureUnit are the numeric
        // codes listed at SettingsRecord.setUnitsPreferences.
        store.saveUnitsPreferences(celsius, twelveHour, millimeters, windUnit, kilometers, pressureUnit);
    }

    @Override
    public void saveNotificationPreferences(boolean photo, boolean details, boolean hourly, boolean forecast,
                                            boolean precipitation, boolean air, boolean sun, boolean moon,
                                            boolean radar, boolean wind) {
        // Forecast comes before precipitation here, as in SettingsRecord's setter, while
        // NotificationRecord's constructor takes precipitation first.
        store.saveNotificationPreferences(photo, details, hourly, forecast, precipitation, air, sun, moon, radar, wind);
    }

    @Override
    public boolean hasKey(String key) {
        return store.hasKey(key);
    }

    @Override
    public void clearAll() {
        store.clearAll();
    }

    @Override
    public void removeKey(String pageId) {
        store.removeKey(pageId);
    }

    @Override
    public void updateStringPreference(String key, String value) {
        store.updateStringPreference(key, value);
    }

    @Override
    public void setNotificationsEnabled(boolean enabled) {
        store.setNotificationsEnabled(enabled);
    }

    @Override
    public PlaceModel findLocation(String pageId) {
        return store.findLocation(pageId);
    }

    @Override
    public List<PlaceModel> getLocations() {
        return store.getLocations();
    }

    @Override
    public AppSettings getUserProfile() {
        return store.getUserProfile();
    }

    // --- ApiHelper

    @Override
    public Single<LocationKey> geoSearch(String apikey, String geopos, String language) {
        // The ApiHelper's Single is returned untouched, like every request below: no scheduler,
        // retry or error mapping is added, so callers choose threads and handle errors.
        return api.geoSearch(apikey, geopos, language);
    }

    @Override
    public Single<LocationResponse> getLocationByIP(String apikey) {
        return api.getLocationByIP(apikey);
    }

    @Override
    public Single<AirQualityResponse> getAQI(String geoPath, String token) {
        return api.getAQI(geoPath, token);
    }

    @Override
    public Single<Object> autoCompleteSearch(String apikey, String query, String language) {
        return api.autoCompleteSearch(apikey, query, language);
    }

    @Override
    public Single<ArrayList<Object>> getAlarm(String locationKey, String apikey) {
        return api.getAlarm(locationKey, apikey);
    }

    @Override
    public Single<ArrayList<HourSource>> getHourlyForecast(String locationKey, String apikey, boolean details,
                                                          String language, boolean metric) {
        // The metric flag sets the unit of the hourly temperatures and wind speed. MeasureValue
        // and Measurement store these as Celsius and km/h, so they hold correct values only when
        // this is true.
        return api.getHourlyForecast(locationKey, apikey, details, language, metric);
    }

    @Override
    public Single<DailyForecastList> getDailyForecast(String locationKey, String apikey, boolean details,
                                                      String language, boolean metric) {
        return api.getDailyForecast(locationKey, apikey, details, language, metric);
    }

    @Override
    public Single<ArrayList<CurrentConditions>> getCurrentCondidion(String locationKey, String apikey,
                                                                    boolean details, String language) {
        // Emits a list, while saveForecast takes one CurrentConditions, so the caller picks an
        // element and must handle an empty list.
        return api.getCurrentCondidion(locationKey, apikey, details, language);
    }

    @Override
    public Single<ArrayList<Object>> getLanguageSupport(String apikey) {
        return api.getLanguageSupport(apikey);
    }

    @Override
    public Single<ForecastResponse> getDarkSkyForecast(String token, String geo, String language, String units) {
        return api.getDarkSkyForecast(token, geo, language, units);
    }

    @Override
    public Single<Object> getSunRiseSet(String latitude, String longitude, String date, int format) {
        return api.getSunRiseSet(latitude, longitude, date, format);
    }
}
