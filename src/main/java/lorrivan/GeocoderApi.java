package lorrivan;

import android.location.Geocoder;

import com.core.imosys.data.network.ApiHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Combines preference, settings and network access with reverse geocoding in one type, under the
 * names the screens and services use.
 */
public interface GeocoderApi extends PreferencesStore, SettingsStore, ApiHelper {
    /**
     * The locality at the given coordinates, resolved through the supplied Geocoder on the calling
     * thread (callers run it inside Single.fromCallable).
     */
    String reverseGeocode(Geocoder geocoder, double latitude, double longitude) throws IOException;

    AppSettings getSettings();

    PlaceModel getPlace(String pageId);

    /**
     * The saved places in the order they were added, or null when none is saved.
     */
    List<PlaceModel> getSavedLocations();

    boolean hasLocation(String pageId);

    /**
     * Removes the place with this page id.
     */
    @Override
    void removeLocation(String pageId);

    void saveLocation(String pageId, double latitude, double longitude);

    void saveLocationName(String pageId, String name);

    void saveLocationKey(String pageId, String locationKey);

    void saveForecasts(String pageId, DailyForecastList days, CurrentConditions conditions,
                       ArrayList<HourSource> hours, Integer aqi);

    void saveDarkSkyForecast(String pageId, ForecastResponse forecast, Integer aqi);

    void setLanguageCode(String code);

    void saveUnits(boolean celsius, boolean twelveHour, boolean millimeters, int windUnit,
                   boolean kilometers, int pressureUnit);

    void setFeatures(boolean photo, boolean details, boolean hourly, boolean forecast, boolean precipitation,
                     boolean air, boolean sun, boolean moon, boolean radar, boolean wind);

    void setUpdateFrequency(int minutes);

    void saveDailyStatus(boolean enabled);

    void saveOngoingStatus(boolean enabled);

    /**
     * The ads gate: true when "remove_ads" was bought, so no ad is shown.
     */
    boolean isOnline();

    void setAdsRemoved(boolean removed);

    boolean isAdsRemoved();

    void increaseOpenCount();

    int getLaunchCount();
}
