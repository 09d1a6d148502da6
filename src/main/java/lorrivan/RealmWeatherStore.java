/*
 * Stores saved places as WeatherReport rows keyed by "pageId", plus a single app-wide
 * SettingsRecord, in a Realm database, and hands them to callers as PlaceModel and AppSettings.
 * The constructor initializes Realm and installs the default configuration, which lets every later
 * call open Realm.getDefaultInstance(). Each write opens an instance, looks up the target row,
 * runs a transaction that passes it to a private static helper, and closes the instance in
 * finally. Reads convert managed rows to plain objects before closing. All public methods except
 * setNotificationsEnabled are synchronized on the store; exceptions are logged or dropped, and
 * reads then return null or false.
 */
package lorrivan;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.location.places.Place;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class RealmWeatherStore implements SettingsStore {
    /**
     * Realm setup runs here, once per store instance, before any method below can call
     * Realm.getDefaultInstance().
     */
    public RealmWeatherStore(Context context) {
        // Realm.init must run before a RealmConfiguration.Builder is created, because the builder
        // needs the application context that Realm keeps.
        Realm.init(context);
        // Uses a named file with schema version 1; a change to a stored model class needs a higher
        // version and a migration, or opening the realm fails.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("imosys.realm")
                .schemaVersion(1L)
                .build();
        // Makes this configuration the one that Realm.getDefaultInstance() returns for every
        // method below.
        Realm.setDefaultConfiguration(config);
        // the settings record exists from the first start; clearAll creates it only when missing
        clearAll();
    }

    /**
     * A null item stores a report with no place data, and its name is set to "0" only for the
     * default place. A picked place keeps its id as the page id. A null getName() or getLatLng()
     * throws, and saveLocation's empty catch hides that.
     */
    private static void addPlace(Place item, WeatherReport weatherReport, boolean isDefault, Realm transactionRealm) {
        Logger.logInfo("addNewPlace");
        if (item != null) {
            weatherReport.setName(item.getId());
            weatherReport.setCity(item.getName().toString());
            weatherReport.setLatitude(item.getLatLng().latitude);
            weatherReport.setLongitude(item.getLatLng().longitude);
        }
        else {
            if (isDefault)
                weatherReport.setName("0");
        }
        // copyToRealmOrUpdate inserts the report, or overwrites the stored row that has the same
        // primary key.
        transactionRealm.copyToRealmOrUpdate(weatherReport);
    }
    /**
     * Called inside saveCoordinates' transaction on a managed report; Realm allows setters on
     * managed objects only inside a write transaction.
     */
    private static void updateLatLon(WeatherReport weatherReport, double lat, double lon,Realm transactionRealm) {
        Logger.logInfo("updateLatLon");
        weatherReport.setLatitude(lat);
        weatherReport.setLongitude(lon);
        transactionRealm.copyToRealmOrUpdate(weatherReport);

    }
    /**
     * Sets the air quality index first, then lets fillFromBundle copy the forecast in using the
     * same transaction realm.
     */
    private static void updateForecast(WeatherReport weatherReport, int aqi, ForecastResponse forecastResponse,Realm transactionRealm) {
        weatherReport.setAqi(aqi);
        weatherReport.fillFromBundle(forecastResponse, transactionRealm);
        transactionRealm.copyToRealm(weatherReport);

    }
    /**
     * Writes in this order: days, hourly entries, air quality index, then current conditions; the
     * hourly and current steps also receive the transaction realm.
     */
    private static void updateAllData(WeatherReport weatherReport, DailyForecastList dailyForecastList, ArrayList hourSources,int aqi, CurrentConditions conditions,Realm transactionRealm) {
        weatherReport.populateDays(dailyForecastList);
        weatherReport.populateHourly(hourSources, transactionRealm);
        weatherReport.setAqi(aqi);
        weatherReport.fillFromCurrent(conditions,transactionRealm);
        transactionRealm.copyToRealmOrUpdate(weatherReport);
    }
    /**
     * A null report, which updateStringPreference passes for an unknown key, only logs and writes
     * nothing.
     */
    private static void updateLocationKey(WeatherReport weatherReport, String key, Realm transactionRealm) {
        if (weatherReport != null) {
            Logger.logInfo("updateLocationKey");
            weatherReport.setLocationKey(key);
            transactionRealm.copyToRealmOrUpdate(weatherReport);
        }
        else {
            Logger.logInfo("Update Location Key Fail By location == null");
        }
    }
    /**
     * Inserts the given record; clearAll calls it only after finding no SettingsRecord.
     */
    private static void initSetting(SettingsRecord settings, Realm transactionRealm) {
        Logger.logInfo("initSetting");
        transactionRealm.copyToRealmOrUpdate(settings);
    }
    /**
     * Deletes the first report whose pageId equals key; an unknown key deletes nothing and raises
     * no error.
     */
    private static void removePlace(String key, Realm transactionRealm ) {
        Logger.logInfo("removePlace");
        WeatherReport weatherReport = transactionRealm.where(WeatherReport.class).equalTo("pageId", key).findFirst();
        if (weatherReport !=null)
            weatherReport.deleteFromRealm();
    }
    /**
     * The settings record arrives in a one-element array, so the helper can swap in a new
     * SettingsRecord when none was found, and copyToRealmOrUpdate then inserts it. The (int) cast
     * keeps only the low 32 bits, so a timestamp above 2,147,483,647 wraps: 2,147,483,648 becomes
     * -2,147,483,648.
     */
    private static void updateTimeJob(SettingsRecord[] settingsRecord, long timestamp, Realm transactionRealm) {
        if (settingsRecord[0] == null) {
            settingsRecord[0] = new SettingsRecord();
        }
        settingsRecord[0].setUpdateFrequency((int) timestamp);
        transactionRealm.copyToRealmOrUpdate(settingsRecord[0]);
    }
    /**
     * Follows the same create-if-missing pattern as updateTimeJob and stores the given string as
     * the language.
     */
    private static void updateLanguage(SettingsRecord[] settingsRecord, String language, Realm transactionRealm) {
        if (settingsRecord[0] == null) {
            settingsRecord[0] = new SettingsRecord();
        }
        settingsRecord[0].setLanguage(language);
        transactionRealm.copyToRealmOrUpdate(settingsRecord[0]);
    }
    private static void updateTimeFlag(SettingsRecord[] settingsRecord, boolean isFlag, Realm transactionRealm) {
        if (settingsRecord[0] == null) {
            settingsRecord[0] = new SettingsRecord();
        }
        settingsRecord[0].setTimeFlag(isFlag);
        transactionRealm.copyToRealmOrUpdate(settingsRecord[0]);
    }
    /**
     * Passes all six unit choices to the record in one call, so every unit setting is overwritten
     * together.
     */
    private static void updateUnits(SettingsRecord[] settingsRecord, boolean celsius, boolean twelveHour, boolean millimeters,
                                       int windUnit, boolean kilometers, int pressureUnit, Realm transactionRealm) {
        if (settingsRecord[0] == null) {
            settingsRecord[0] = new SettingsRecord();
        }
        settingsRecord[0].setUnitsPreferences(celsius, twelveHour, millimeters,windUnit, kilometers,pressureUnit);
        transactionRealm.copyToRealmOrUpdate(settingsRecord[0]);
    }
    /**
     * Forwards the ten feature flags in the order received, so the argument order must match
     * setNotificationPreferences.
     */
    private static void updateAllFeatures(SettingsRecord[] settingsRecord, boolean photo, boolean details, boolean hourly, boolean forecast, boolean precipitation, boolean air, boolean sun, boolean moon, boolean radar, boolean wind, Realm transactionRealm) {
        if (settingsRecord[0] == null) {
            settingsRecord[0] = new SettingsRecord();
        }
        settingsRecord[0].setNotificationPreferences(photo, details, hourly, forecast,
                     precipitation,  air,  sun,  moon,
                     radar,  wind);
        transactionRealm.copyToRealmOrUpdate(settingsRecord[0]);
    }
    /**
     * Renames the place by setting its city; the pageId stays unchanged.
     */
    private static void updatePlaceName(WeatherReport weatherReport, String name,Realm transactionRealm) {
        Logger.logInfo("updatePlaceName");
        weatherReport.setCity(name);
        transactionRealm.copyToRealmOrUpdate(weatherReport);

    }
    /**
     * Follows the same create-if-missing pattern and stores isFlag through setSettingFlag.
     */
    private static void updateSettingFlag(SettingsRecord[] settingsRecord, boolean isFlag, Realm transactionRealm) {
        if (settingsRecord[0] == null) {
            settingsRecord[0] = new SettingsRecord();
        }
        settingsRecord[0].setSettingFlag(isFlag);
        transactionRealm.copyToRealmOrUpdate(settingsRecord[0]);
    }

    /**
     * Returns without closing. Every other method closes what Realm.getDefaultInstance() returns,
     * so the caller must close this one.
     */
    @Override
    public synchronized Realm getRealm() {
        return Realm.getDefaultInstance();
    }

    /**
     * Reads the settings record outside the transaction and updates it inside; when no record
     * exists yet, updateTimeJob creates one. Transaction errors are logged, and the instance is
     * closed either way.
     */
    @Override
    public synchronized void saveTimestamp(final long timestamp) {
        Realm realm = Realm.getDefaultInstance();
        SettingsRecord settings = realm.where(SettingsRecord.class).findFirst();
        final SettingsRecord[] settingsRecords = {settings};
        try {
            realm.executeTransaction(transactionRealm -> {  updateTimeJob(settingsRecords, timestamp, transactionRealm);  });
        } catch (Exception e) {
            Logger.logInfo("updateTimeJob " + e.getMessage());
        } finally {
            if (realm != null)
                realm.close();
        }
    }


    /**
     * Each call builds a fresh WeatherReport, so every stored field comes from addPlace alone; a
     * failure is swallowed without logging.
     */
    @Override
    public synchronized void saveLocation(final Place item, boolean isDefault) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            WeatherReport weatherReport = new WeatherReport();
            realm.executeTransaction(transactionRealm -> {addPlace(item, weatherReport,isDefault, transactionRealm);});
        } catch (Exception e) {
        } finally {
            if (realm!=null)
                realm.close();
        }
    }


    /**
     * Updates only an existing place; an unknown key or any error leaves the database unchanged
     * and returns silently.
     */
    @Override
    public synchronized void saveCoordinates(final String key, double latitude, double longitude) {
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            // The report is looked up before the transaction and stays usable inside it, because
            // both run on the same open instance.
            WeatherReport weatherReport = realm.where(WeatherReport.class).equalTo("pageId", key).findFirst();
            final WeatherReport[] weatherReport1 = {weatherReport};
            if (weatherReport != null) {
                realm.executeTransaction(transactionRealm -> updateLatLon(weatherReport1[0], latitude, longitude, transactionRealm));

            }
        } catch (Exception e) {
        } finally {
            if (realm != null)
                realm.close();
        }

    }

    /**
     * Replaces one known place's days, hours, air quality index and conditions in a single
     * transaction, which Realm cancels as a whole if a step throws; an unknown key only logs.
     */
    @Override
    public synchronized void saveForecast(final String key, DailyForecastList dailyForecastList, CurrentConditions conditions, ArrayList<HourSource> hourSources, int aqi) {
        Realm realm = Realm.getDefaultInstance();
        try {
            WeatherReport weatherReport = realm.where(WeatherReport.class).equalTo("pageId", key).findFirst();
            final WeatherReport[] weatherReport1 = {weatherReport};
            if (weatherReport != null) {
                // weatherReport1[0] holds the managed report found above, and the lambda reads it
                // inside the transaction.
                realm.executeTransaction(transactionRealm -> updateAllData(weatherReport1[0] ,dailyForecastList, hourSources, aqi, conditions, transactionRealm));
            }
            else Logger.logInfo("updateAllData fail by location == null ");
        } catch (Exception e) {
            Logger.logInfo("updateAiq " + e.getMessage());
        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Writes the ForecastResponse and air quality index to an existing place. An unknown key only logs.
     */
    @Override
    public synchronized void saveAlert(final String key, ForecastResponse forecastList, int aqi) {
        Realm realm = Realm.getDefaultInstance();
        try {
            WeatherReport weatherReport = realm.where(WeatherReport.class).equalTo("pageId", key).findFirst();
            final WeatherReport[] weatherReport1 = {weatherReport};
            if (weatherReport != null) {
                realm.executeTransaction(transactionRealm -> updateForecast(weatherReport1[0], aqi, forecastList, transactionRealm));
            }
            else Logger.logInfo("updateAllData fail by location == null ");
        } catch (Exception e) {
            Logger.logInfo("updateAiq " + e.getMessage());
        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a missing key or value returns before
     * Realm is opened; otherwise the value becomes the place's city name.
     */
    @Override
    public synchronized void saveStringPreference(final String key, final String value) {
        if (TextUtils.isEmpty(value)) return;
        if (TextUtils.isEmpty(key)) return;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            WeatherReport weatherReport = realm.where(WeatherReport.class).equalTo("pageId", key).findFirst();
            final WeatherReport[] weatherReport1 = {weatherReport};
            if (weatherReport != null) {
                realm.executeTransaction(transactionRealm->updatePlaceName(weatherReport1[0], value, transactionRealm));

            }
        } catch (Exception e) {
        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Uses the same read-then-transact pattern as saveTimestamp, writing the setting flag.
     */
    @Override
    public synchronized void saveFlag(boolean isFlag) {
        Realm realm = Realm.getDefaultInstance();
        SettingsRecord settings = realm.where(SettingsRecord.class).findFirst();
        final SettingsRecord[] settingsRecords = {settings};
        try {
            realm.executeTransaction(transactionRealm -> {  updateSettingFlag(settingsRecords, isFlag, transactionRealm);  });
        } catch (Exception e) {
            Logger.logInfo("updateTimeJob " + e.getMessage());
        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Stores all six unit choices at once, creating the settings record first if it is missing.
     */
    @Override
    public synchronized void saveUnitsPreferences(boolean celsius, boolean twelveHour, boolean millimeters, int windUnit, boolean kilometers, int pressureUnit) {
        Realm realm = Realm.getDefaultInstance();
        SettingsRecord settings = realm.where(SettingsRecord.class).findFirst();
        final SettingsRecord[] settingsRecords = {settings};
        try {
            realm.executeTransaction(transactionRealm -> {  updateUnits(settingsRecords, celsius, twelveHour, millimeters, windUnit,kilometers, pressureUnit,  transactionRealm);  });
        } catch (Exception e) {
            Logger.logInfo("updateFeatures " + e.getMessage());
        } finally {
            if (realm != null)
                realm.close();
        }

    }

    /**
     * Stores the ten feature toggles in one transaction, creating the settings record first if it
     * is missing.
     */
    @Override
    public synchronized void saveNotificationPreferences(boolean photo, boolean details, boolean hourly, boolean forecast, boolean precipitation, boolean air, boolean sun, boolean moon, boolean radar, boolean wind) {
        Realm realm = Realm.getDefaultInstance();
        SettingsRecord settings = realm.where(SettingsRecord.class).findFirst();
        final SettingsRecord[] settingsRecords = {settings};
        try {
            realm.executeTransaction(transactionRealm -> {  updateAllFeatures(settingsRecords, photo,  details,  hourly,
                     forecast,  precipitation,air,  sun,  moon,  radar,  wind,transactionRealm);    });
        } catch (Exception e) {
            Logger.logInfo("updateFeatures " + e.getMessage());
        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Returns true only when a row with this pageId exists, and a query error also gives false;
     * the finally block closes the instance even after the early return.
     */
    @Override
    public synchronized boolean hasKey(String key) {
        Realm realm = Realm.getDefaultInstance();
        WeatherReport weatherReport = null;
        try {
            weatherReport = realm.where(WeatherReport.class).equalTo("pageId", key).findFirst();
            if (weatherReport!=null)
                return true;
            else return false;

        } catch (Exception e) {

        } finally {
            if (realm != null)
                realm.close();
        }
        return false;
    }


    /**
     * Deletes nothing: it inserts a new SettingsRecord only when none exists, so a repeat call
     * leaves the existing record and its values as they are.
     */
    @Override
    public synchronized void clearAll() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            SettingsRecord settings = realm.where(SettingsRecord.class).findFirst();
            if (settings == null) {
                settings = new SettingsRecord();
                final SettingsRecord finalSettings = settings;
                realm.executeTransaction(transactionRealm-> {initSetting(finalSettings,transactionRealm);});
            }
        } catch (Exception e){
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Deletes the place with this pageId inside a transaction and ignores missing keys and errors.
     */
    @Override
    public synchronized void removeKey(final String key) {
        Realm realm =null;
        try{
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(transactionRealm-> {removePlace(key, transactionRealm);});
        } catch (Exception e) {
        } finally {
            if (realm!=null)
                realm.close();
        }
    }

    /**
     * No lookup check is made here, because updateLocationKey handles a missing report. The value
     * is stored through setLocationKey.
     */
    @Override
    public synchronized void updateStringPreference(String key, String value) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            WeatherReport weatherReport = realm.where(WeatherReport.class).equalTo("pageId", key).findFirst();
            final WeatherReport[] weatherReport1 = {weatherReport};
            realm.executeTransaction(transactionRealm -> {
                updateLocationKey(weatherReport1[0], value, transactionRealm);
            });
        } catch (Exception e) {
        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Writes the time flag through updateTimeFlag; unlike the other public methods it is not
     * synchronized, so it does not wait for other calls on the store.
     */
    @Override
    public void setNotificationsEnabled(boolean isFlag) {
        Realm realm = Realm.getDefaultInstance();
        SettingsRecord settings = realm.where(SettingsRecord.class).findFirst();
        final SettingsRecord[] settingsRecords = {settings};
        try {
            realm.executeTransaction(transactionRealm -> {  updateTimeFlag(settingsRecords, isFlag, transactionRealm);  });
        } catch (Exception e) {
            Logger.logInfo("updateTimeJob " + e.getMessage());
        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Converts the managed row with toRecord before the finally block closes the instance, because
     * managed objects cannot be read after close; an unknown key or an error gives null.
     */
    @Override
    public synchronized PlaceModel findLocation(String key) {
        Realm realm =null;
        WeatherReport weatherReport = null;
        PlaceModel newLocation = null;
        try {
            realm = Realm.getDefaultInstance();
            weatherReport = realm.where(WeatherReport.class).equalTo("pageId", key).findFirst();
            if (weatherReport!=null){
                newLocation = weatherReport.toRecord();
                return newLocation;
            }
        } catch (Exception e) {
        } finally {
            if (realm != null)
                realm.close();
        }
        return null;
    }

    /**
     * Lists places oldest first by createDate and converts each one before the instance closes; an
     * empty table or an error returns null rather than an empty list.
     */
    @Override
    public synchronized List<PlaceModel> getLocations() {
        Realm realm =null;

        try {
            realm = Realm.getDefaultInstance();
            RealmResults<WeatherReport> weatherReports = realm.where(WeatherReport.class).findAll().sort("createDate", Sort.ASCENDING);
            List<PlaceModel> newLocations = null;
            // findAll never returns null, so the size check is what decides between returning a
            // list and returning null.
            if (weatherReports != null) {
                if (weatherReports.size() > 0) {
                    newLocations = new ArrayList<>();
                    for (WeatherReport weatherReport : weatherReports) {
                        newLocations.add(weatherReport.toRecord());
                    }
                    return newLocations;
                }
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (realm != null)
                realm.close();
        }
        return null;
    }

    /**
     * Returns the settings as AppSettings, converted while the instance is open, or null when no
     * record exists or the read fails.
     */
    @Override
    public synchronized AppSettings getUserProfile() {
        AppSettings newSettings = null;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            SettingsRecord metaRecord = realm.where(SettingsRecord.class).findFirst();
            if (metaRecord != null) {
                newSettings = metaRecord.toAppSettings();
                return newSettings;
            }
        } catch (Exception e) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return null;
    }

    /**
     * Stores the key argument as the settings' language through updateLanguage and deletes no
     * place row.
     */
    @Override
    public synchronized void removeLocation(String key) {
        Realm realm = Realm.getDefaultInstance();
        SettingsRecord settings = realm.where(SettingsRecord.class).findFirst();
        final SettingsRecord[] settingsRecords = {settings};
        try {
            realm.executeTransaction(transactionRealm -> {  updateLanguage(settingsRecords, key, transactionRealm);  });
        } catch (Exception e) {
            Logger.logInfo("updateLanguage " + e.getMessage());
        } finally {
            if (realm != null)
                realm.close();
        }

    }

}
