/*
 * Tracks the device location through LocationManager and broadcasts each fix to receivers in the
 * same app that listen for receiverAction, as a reused intent with "latutide" and "longitude"
 * extras. onCreate calls requestLocation once, which registers this service as the listener for
 * GPS, the network provider or both, and broadcasts any last known fix at once. Later fixes arrive
 * in onLocationChanged and are broadcast the same way until onDestroy removes the registration.
 * START_STICKY lets the system recreate the service after it is killed, which runs onCreate and
 * the registration again.
 */
package com.core.imosys.service;

import lorrivan.Logger;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import java.util.Timer;

public class GoogleService extends Service implements LocationListener {


    private LocationManager locationManager;
    /**
     * Public so receivers can register for the same action string.
     */
    public static String receiverAction = "servicetutorial.service.receiver";
    private Intent broadcastIntent;
    private boolean gpsEnabled = false;
    private boolean networkEnabled = false;
    private double latitude;
    private double longitude;
    private double altitude;
    private Location lastLocation;


    private Handler handler = new Handler();
    private Timer timer = null;
    /**
     * The minimum time between network updates: 1000 * 60 = 60,000 ms, one minute.
     */
    private long minTimeMs =  1000 * 60;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        broadcastIntent = new Intent(receiverAction);
        broadcastIntent.setPackage(getPackageName());
        requestLocation();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        // Stops the updates registered in onCreate.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Further start requests never call requestLocation, so they add no registrations; only
        // onCreate registers.
        return START_STICKY;
    }




    /**
     * Provider state is read only once, here. If neither provider is enabled, nothing is
     * registered or sent. Missing both permissions ends the method at the first branch that checks
     * them, so when GPS is enabled but not permitted the network branch is never reached.
     */
    private void requestLocation() {
        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        assert locationManager != null;
        gpsEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        networkEnabled = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gpsEnabled && !networkEnabled) {
            // cannot get location
        } else {
            if (gpsEnabled) {
                lastLocation = null;
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // GPS updates come at most every 1000 ms with no minimum distance, so every fix is
                // reported.
                locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        1000,
                        0, this);
                if (locationManager != null) {
                    Logger.logVerbose("Get By GPS Enable");
                    lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    // A cached GPS fix is broadcast and ends the method, so the network provider
                    // is not registered. Without one, control falls through and an enabled network
                    // provider is registered too, leaving both providers feeding
                    // onLocationChanged.
                    if (lastLocation != null) {
                        Log.e("latitude", lastLocation.getLatitude() + "");
                        Log.e("longitude", lastLocation.getLongitude() + "");
                        latitude = lastLocation.getLatitude();
                        longitude = lastLocation.getLongitude();
                        altitude = lastLocation.getAltitude();
                        broadcastLocation(lastLocation);
                        return;
                    }
                }

            }
            if (networkEnabled) {
                lastLocation = null;
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Network updates are limited to one per minTimeMs (60,000 ms) and come only after
                // the device moves at least 100 m.
                locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        minTimeMs,
                        100, this);
                if (locationManager != null) {
                    lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (lastLocation != null) {
                        Logger.logVerbose("Get By Network Enable");
                        latitude = lastLocation.getLatitude();
                        longitude = lastLocation.getLongitude();
                        altitude = lastLocation.getAltitude();
                        Log.e("latitude", lastLocation.getLatitude() + "");
                        Log.e("longitude", lastLocation.getLongitude() + "");
                        broadcastLocation(lastLocation);
                    }
                }
            }


        }
    }

    private void broadcastLocation(Location location) {
        broadcastIntent.putExtra("latutide", location.getLatitude());
        broadcastIntent.putExtra("longitude", location.getLongitude());
        sendBroadcast(broadcastIntent);
    }


    @Override
    public void onLocationChanged(Location location) {
        Logger.logVerbose(new StringBuilder().append("Location Change -> Lat = ").append(location.getLatitude()).append("Lon = ").append(location.getLongitude()).toString());
        broadcastLocation(location);
    }


    @Override
    public void onProviderDisabled(String arg0) {


    }


    @Override
    public void onProviderEnabled(String arg0) {


    }


    @Override
    public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

    }






}
