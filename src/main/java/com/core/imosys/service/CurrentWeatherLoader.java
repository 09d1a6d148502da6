/*
 * Loads the current forecast and air-quality index for one page as soon as it is constructed,
 * stores them through weatherApi and reports the outcome in a broadcast whose action is the page
 * id. Page "0" first gets coordinates from the device's last known location or, failing that, from
 * an IP lookup, then saves them and a reverse-geocoded place name before fetching. Other pages
 * fetch at once. Every async chain is added to subscriptions. Failure paths broadcast 0, and a
 * stored forecast broadcasts 1.
 */
package com.core.imosys.service;

import lorrivan.AirQualityResponse;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import lorrivan.AppSettings;
import lorrivan.ForecastResponse;
import lorrivan.GeocoderApi;
import lorrivan.LocationResponse;
import lorrivan.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import lorrivan.NetworkUtils;
import lorrivan.PlaceModel;
import io.reactivex.schedulers.Schedulers;
import lorrivan.SchedulerProvider;
import io.reactivex.Single;
import com.google.android.gms.tasks.Task;
import lorrivan.WindIconUtils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.google.android.gms.location.LocationServices;

import java.util.Locale;

public class CurrentWeatherLoader {

    /**
     * Every field, including apiKey, is set before loadPage, because the load starts inside the
     * constructor and the IP lookup reads apiKey.
     */
    public CurrentWeatherLoader(GeocoderApi api, Context mContext, String mPageId) {
        this.weatherApi = api;
        this.context = mContext;
        this.page = mPageId;
        this.subscriptions = new SchedulerProvider();
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        this.apiKey = remoteConfig.getString("api_key");
        loadPage();
    }

    private GeocoderApi weatherApi;

    private Context context;

    private String page;

    private SchedulerProvider subscriptions;

    private String apiKey;

    private double latitude;

    private double longitude;

    private FirebaseRemoteConfig remoteConfig;

    /**
     * Runs as the zip combiner once both responses arrive. An exception here, such as one from a
     * response without data, goes to onForecastError instead of onForecastDone. The returned
     * Single is only a completion token that onForecastDone ignores.
     */
    private Single storeForecast(ForecastResponse forecastResponse, AirQualityResponse airQualityResponse) throws Exception {
        weatherApi.saveAlert(page, forecastResponse, airQualityResponse.getData().getAqi());
        return Single.just("");
    }

    private String reverseGeocode(Geocoder geocoder, double latitude, double longitude) throws Exception {
        return weatherApi.reverseGeocode(geocoder, latitude, longitude);
    }

    /**
     * Returns the name unchanged after storing it, so the chain in loadLocationName still ends
     * with the city name.
     */
    private String savePlaceName(String pageId, String cityName) throws Exception {
        weatherApi.saveStringPreference(pageId, cityName);
        return cityName;
    }

    /**
     * An empty page id only logs and returns, with no broadcast. Without a network connection the
     * page gets 0 at once.
     */
    private void loadPage() {
        if (TextUtils.isEmpty(page)) {
            Logger.logError("Error: -> Page is emppty");
            return;
        }
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (page.equalsIgnoreCase("0"))
                requestLocation();
            else
                loadForecasts();
        } else
            broadcastResult(0);
    }

    /**
     * Receivers tell pages apart by the action, which is the page id, and read the outcome from
     * the "BROAD_CAST_EXTRA" int extra.
     */
    private void broadcastResult(int result) {
        Intent mBroadcastIntent = new Intent();
        mBroadcastIntent.setAction(page);
        mBroadcastIntent.putExtra("BROAD_CAST_EXTRA",
                result);
        context.sendBroadcast(mBroadcastIntent);
    }

    /**
     * A null response, or one without a location, ends the load with 0. fetchForecasts reads its
     * coordinates from weatherApi.getPlace(page), not from the latitude and longitude fields set
     * here.
     */
    private void onIpLocation(LocationResponse response) throws Exception {
        if (response != null && response.getLocation() != null) {
            latitude = response.getLocation().getLatitude();
            longitude = response.getLocation().getLongitude();
            weatherApi.saveCoordinates("0", latitude, longitude);
            fetchForecasts();
            loadLocationName("0", latitude, longitude);
        } else
            broadcastResult(0);
    }

    /**
     * A successful task can still carry a null last location. That case, like a failed task, falls
     * back to the IP lookup.
     */
    private void onLocationReceived(Task<Location> locationResult) {
        if (locationResult.isSuccessful() && locationResult.getResult() != null) {
            Location location = locationResult.getResult();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            weatherApi.saveCoordinates("0", latitude, longitude);
            loadLocationName("0", latitude, longitude);
            fetchForecasts();
        } else
            requestLocationByIp();
    }

    private void onForecastDone(Single s) throws Exception {
        broadcastResult(1);
    }

    private static void ignoreResult(String s) throws Exception {
    }

    /**
     * Geocoding runs on the io scheduler, the name is saved on the computation scheduler, and the
     * value is then dropped. A geocoding failure broadcasts 0 separately from the forecast chain,
     * so a page can receive both 0 and 1.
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

    private void onLoadError(Throwable e) throws Exception {
        broadcastResult(0);
    }

    private void loadForecasts() {
        fetchForecasts();
    }

    private void onForecastError(Throwable e) throws Exception {
        broadcastResult(0);
    }

    /**
     * Both fine and coarse permission must be granted to read the device location. If either is
     * missing, the IP lookup is used.
     */
    private void requestLocation() {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.getFusedLocationProviderClient(context).getLastLocation().addOnCompleteListener(result -> onLocationReceived(result));
        } else {
            requestLocationByIp();
        }
    }

    private void onIpError(Throwable e) throws Exception {
        broadcastResult(0);
    }

    private void requestLocationByIp() {
        getSubscriptions().add(weatherApi.getLocationByIP(apiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(
                        response -> onIpLocation(response),
                        e -> onIpError(e)
                ));
    }

    /**
     * A missing place or settings returns with no broadcast. For a place at 10.5, 106.7 the
     * forecast gets "10.5,106.7" and the air-quality call gets "geo:10.5;106.7". A language that
     * WindIconUtils rejects becomes "en", and units are always "us".
     */
    private void fetchForecasts() {
        AppSettings appSettings = weatherApi.getSettings();
        PlaceModel placeModel = weatherApi.getPlace(page);
        if (placeModel == null || appSettings == null)
            return;
        String latitude = String.valueOf(placeModel.getLatitude());
        String longitude = String.valueOf(placeModel.getLongitude());
        String aqiLocation = "geo:" + latitude + ";" + longitude;
        String language = appSettings.getLanguage().getCode();
        language = WindIconUtils.isSupportedLanguage(language) ? language : "en";
        String units = "us";
        String coordinates = latitude + "," + longitude;
        Single<ForecastResponse> forecastObservable = weatherApi.getDarkSkyForecast("YOUR_DARK_SKY_API_KEY",
                coordinates,
                language,
                units);
        Single<AirQualityResponse> aqiObservable = weatherApi.getAQI(aqiLocation, "YOUR_WAQI_TOKEN");
        // zip waits for both requests and fails if either fails, so one failed request sends 0.
        // Results are observed on the main thread before the broadcast.
        getSubscriptions().add(Single.zip(forecastObservable, aqiObservable, (forecastResponse, airQualityResponse) -> storeForecast(forecastResponse, airQualityResponse))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> onForecastDone(s),
                        e -> onForecastError(e)
                ));
    }

    private SchedulerProvider getSubscriptions() {
        return subscriptions;
    }

}
