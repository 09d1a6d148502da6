/*
 * Declares the storage operations that the Repository chain reaches through SettingsStore: saving
 * a timestamp, places, coordinates, forecasts, alerts, string preferences, a flag, unit choices
 * and notification choices. It also covers key checks, clearing, and lookups and removals of
 * locations keyed by a uuid string. It exposes its Realm directly through getRealm().
 * AppComponentImpl obtains the implementation from SettingsStoreFactory over the RealmWeatherStore
 * provider.
 */
package lorrivan;

import com.google.android.gms.location.places.Place;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public interface SettingsStore {

    Realm getRealm();

    void saveTimestamp(long timeMillis);

    void saveLocation(Place place, boolean isDefault);

    void saveCoordinates(String locUuid, double lat, double lon);

    void saveForecast(String locUuid, DailyForecastList data, CurrentConditions conditions,
                      ArrayList<HourSource> hours, int aqi);

    void saveAlert(String locUuid, ForecastResponse data, int aqi);

    void saveStringPreference(String key, String value);

    void saveFlag(boolean bool);

    void saveUnitsPreferences(boolean celsius, boolean twelveHour, boolean millimeters, int windUnit,
                              boolean kilometers, int pressureUnit);

    void saveNotificationPreferences(boolean photo, boolean details,
                                     boolean hourly,
                                     boolean forecast, boolean precipitation, boolean air,
                                     boolean sun, boolean moon, boolean radar,
                                     boolean wind);

    boolean hasKey(String key);

    void clearAll();

    void removeKey(String locKey);

    void updateStringPreference(String key, String value);

    void setNotificationsEnabled(boolean notificationsEnabled);

    PlaceModel findLocation(String uuid);

    List<PlaceModel> getLocations();

    AppSettings getUserProfile();

    void removeLocation(String locUuid);
}
