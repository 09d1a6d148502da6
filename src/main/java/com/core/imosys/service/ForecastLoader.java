/*
 * Loads a detailed forecast for one page on construction: current conditions, daily and hourly
 * forecasts and the air-quality index, stored together through weatherApi, with the result
 * broadcast under the page id. Page "0" first gets coordinates from the device's last location or
 * an IP lookup, and saves them with a reverse-geocoded name. A location key is then resolved by a
 * coordinate search when the page is "0" or has no key, and it is saved for the page before the
 * forecast requests run. If the combined forecast fails, a new CurrentWeatherLoader takes over the
 * page instead of this loader broadcasting 0.
 */
package com.core.imosys.service;

import lorrivan.AirQualityResponse;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import lorrivan.AppSettings;
import lorrivan.CurrentConditions;
import lorrivan.DailyForecastList;
import lorrivan.GeocoderApi;
import lorrivan.LocationKey;
import lorrivan.LocationResponse;
import io.reactivex.android.schedulers.AndroidSchedulers;
import lorrivan.NetworkUtils;
import lorrivan.PlaceModel;
import io.reactivex.schedulers.Schedulers;
import lorrivan.SchedulerProvider;
import io.reactivex.Single;
import com.google.android.gms.tasks.Task;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ForecastLoader {

    /**
     * The constructor starts the whole load through loadPage, so apiKey and the other fields must
     * be set before that call.
     */
    public ForecastLoader(GeocoderApi api, Context mContext, String mPageId) {
        this.weatherApi = api;
        this.subscriptions = new SchedulerProvider();
        this.context = mContext;
        this.page = mPageId;
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        this.apiKey = remoteConfig.getString("api_key");
        loadPage();
    }

    private GeocoderApi weatherApi;

    private SchedulerProvider subscriptions;

    private Context context;

    private String page;

    private String apiKey;

    private double latitude;

    private double longitude;

    private FirebaseRemoteConfig remoteConfig;

    /**
     * Zip combiner. Only the first current-conditions entry is saved, so an empty list throws here
     * and the load goes to fallbackToCurrent.
     */
    private Single storeForecasts(ArrayList<CurrentConditions> currentConditions, DailyForecastList dailyForecasts, ArrayList hourlyForecasts, AirQualityResponse airQualityResponse) throws Exception {
        weatherApi.saveForecast(page, dailyForecasts, currentConditions.get(0), hourlyForecasts, airQualityResponse.getData().getAqi());
        return Single.just("");
    }

    private String reverseGeocode(Geocoder geocoder, double latitude, double longitude) throws Exception {
        return weatherApi.reverseGeocode(geocoder, latitude, longitude);
    }

    /**
     * Saves the key for the page before returning it, so the key is already stored when
     * onSearchResult runs loadForecasts.
     */
    private String searchLocation(LocationKey locationKey) throws Exception {
        saveLocationKey(locationKey.getKey());
        return locationKey.getKey();
    }

    private String savePlaceName(String pageId, String cityName) throws Exception {
        weatherApi.saveStringPreference(pageId, cityName);
        return cityName;
    }

    /**
     * Without a network connection the page gets 0 at once. Page "0" resolves its position first,
     * and other pages go straight to loadDetailedForecast.
     */
    private void loadPage() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (page.equals("0"))
                requestLocation();
            else
                loadDetailedForecast();
        } else
            broadcastResult(0);
    }

    private void broadcastResult(int result) {
        Intent mBroadcastIntent = new Intent();
        mBroadcastIntent.setAction(page);
        mBroadcastIntent.putExtra("BROAD_CAST_EXTRA",
                result);
        context.sendBroadcast(mBroadcastIntent);
    }

    /**
     * A null response, or one without a location, ends with 0. loadDetailedForecast reads its
     * coordinates from weatherApi.getPlace(page), not from the fields set here.
     */
    private void onIpLocation(LocationResponse response) throws Exception {
        if (response != null && response.getLocation() != null) {
            latitude = response.getLocation().getLatitude();
            longitude = response.getLocation().getLongitude();
            weatherApi.saveCoordinates("0", latitude, longitude);
            loadDetailedForecast(null);
            loadLocationName("0", latitude, longitude);
        } else
            broadcastResult(0);
    }

    /**
     * A failed task or a null last location falls back to the IP lookup.
     */
    private void onLocationReceived(Task<Location> locationResult) {
        if (locationResult.isSuccessful() && locationResult.getResult() != null) {
            Location location = locationResult.getResult();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            weatherApi.saveCoordinates("0", latitude, longitude);
            loadDetailedForecast(null);
            loadLocationName("0", latitude, longitude);
        } else
            requestLocationByIp();
    }

    private void onForecastDone(Single s) throws Exception {
        broadcastResult(1);
    }

    private void saveLocationKey(String locationKey) {
        weatherApi.updateStringPreference(page, locationKey);
    }

    /**
     * Geocoding runs on io and the name is saved on computation. A failure broadcasts 0 even if
     * the forecast later succeeds, so a page can receive both values.
     */
    private void loadLocationName(String pageId, double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        getSubscriptions().add(Single.fromCallable(() -> reverseGeocode(geocoder, latitude, longitude))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(
                        s -> savePlaceName(pageId, s)
                )
                .subscribe(
                        s -> ignoreResult(s),
                        e -> onLoadError(e)
                ));
    }

    private static void ignoreResult(String s) throws Exception {
    }

    private void onLoadError(Throwable e) throws Exception {
        broadcastResult(0);
    }

    private SchedulerProvider getSubscriptions() {
        return subscriptions;
    }

    private void loadDetailedForecast() {
        loadDetailedForecast(null);
    }

    /**
     * A missing place or settings returns with no broadcast. For a place at 10.5, 106.7 the search
     * sends "10.5,106.7" with the settings language. searchLocation runs on the main thread, and
     * then the chain waits 200 ms before onSearchResult calls loadForecasts. A failed search
     * broadcasts 0 and does not fall back.
     */
    private void loadDetailedForecast(String previousLocationKey) {
        AppSettings appSettings = weatherApi.getSettings();
        PlaceModel placeModel = weatherApi.getPlace(page);
        if (placeModel == null || appSettings == null)
            return;
        // The GPS page, or a page without a stored location key, resolves its key first
        if (page.equals("0") || placeModel.getLocationKey() == null || placeModel.getLocationKey().isEmpty()) {
            String coordinates = placeModel.getLatitude() + "," + placeModel.getLongitude();
            String language = appSettings.getLanguage().getCode();
            getSubscriptions().add(weatherApi.geoSearch(apiKey,
                    coordinates,
                    language)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(
                            locationKey -> searchLocation(locationKey)
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .delay(200L, TimeUnit.MILLISECONDS)
                    .subscribe(
                            s -> onSearchResult(s),
                            e -> onSearchError(e)
                    ));
        } else {
            loadForecasts();
        }
    }

    // Retries the page with CurrentWeatherLoader
    private void fallbackToCurrent(Throwable e) throws Exception {
        new CurrentWeatherLoader(weatherApi, context, page);
    }

    /**
     * Requires both fine and coarse permission. Otherwise the IP lookup is used.
     */
    private void requestLocation() {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.getFusedLocationProviderClient(context).getLastLocation().addOnCompleteListener(result -> onLocationReceived(result));
        } else {
            requestLocationByIp();
        }
    }

    private void onSearchResult(String s) throws Exception {
        loadForecasts();
    }

    private void onSearchError(Throwable e) throws Exception {
        broadcastResult(0);
    }

    /**
     * Finds a position using the key read from remote config. A failed request broadcasts 0.
     */
    private void requestLocationByIp() {
        getSubscriptions().add(weatherApi.getLocationByIP(apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(
                        response -> onIpLocation(response),
                        e -> onIpError(e)
                ));
    }

    private void onIpError(Throwable e) throws Exception {
        broadcastResult(0);
    }

    /**
     * Reads the key from the page's place again instead of receiving it from the search. If the
     * key is null or empty, the method returns without a broadcast.
     */
    private void loadForecasts() {
        AppSettings appSettings = weatherApi.getSettings();
        PlaceModel placeModel = weatherApi.getPlace(page);
        if (placeModel == null || appSettings == null || placeModel.getLocationKey() == null || placeModel.getLocationKey().isEmpty())
            return;
        String locationKey = placeModel.getLocationKey();
        String language = appSettings.getLanguage().getCode();
        // For 10.5, 106.7 this gives "geo:10.5;106.7".
        String aqiLocation = "geo:" + placeModel.getLatitude() + ";" + placeModel.getLongitude();

        Single<DailyForecastList> forecastObservable = weatherApi.getDailyForecast(locationKey,
                apiKey,
                true,
                language,
                true);

        Single<? extends ArrayList> hourlyForecastObservable = weatherApi.getHourlyForecast(locationKey,
                apiKey,
                true,
                language,
                true);

        Single<ArrayList<CurrentConditions>> currentForecastObservable = weatherApi.getCurrentCondidion(locationKey,
                apiKey,
                true,
                language);

        Single<AirQualityResponse> aqiObservable = weatherApi.getAQI(aqiLocation, "YOUR_WAQI_TOKEN");

        // The four requests are zipped in the order current, daily, hourly, air quality, matching
        // the combiner's parameters. Any failure, including an exception while storing, builds a
        // CurrentWeatherLoader for the page, which starts its own load and sends its own
        // broadcast.
        getSubscriptions().add(Single.zip(currentForecastObservable, forecastObservable, hourlyForecastObservable, aqiObservable, (currentConditions, forecasts, hour, airQualityResponse) -> storeForecasts(currentConditions, forecasts, hour, airQualityResponse))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> onForecastDone(s),
                        e -> fallbackToCurrent(e)
                ));
    }
}
