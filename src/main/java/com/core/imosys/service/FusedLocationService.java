/*
 * Looks up the device's last known location once, when the service is created, and broadcasts its
 * coordinates to receivers in the same app. No updates are requested, so a later fix reaches
 * receivers only if the service is created again. Nothing is sent when both location permissions
 * are missing, the lookup fails, or there is no last location.
 */
package com.core.imosys.service;

import lorrivan.Logger;
import com.google.android.gms.tasks.Task;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

public class FusedLocationService extends Service {

    private FusedLocationProviderClient fusedLocationClient;
    private Intent broadcastIntent;
    private static String locationAction = "FUSED_LOCATION_RECEIVER";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        broadcastIntent = new Intent(locationAction);
        // Limiting the intent to this package keeps the broadcast inside the app.
        broadcastIntent.setPackage(getPackageName());
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.getLastLocation().addOnCompleteListener(task -> onLocationResult(task));
    }

    private void onLocationResult(Task<Location> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            Location location = task.getResult();
            Logger.logVerbose("FUESED = " + location.getLatitude() + "Lng = " + location.getLongitude());
            broadcastLocation(location);
        }
    }


    private void broadcastLocation(Location location) {
        // Receivers read the coordinates as doubles under the keys "latutide" and "longitude". The
        // one intent object is reused, so each call overwrites both extras.
        broadcastIntent.putExtra("latutide", location.getLatitude());
        broadcastIntent.putExtra("longitude", location.getLongitude());
        sendBroadcast(broadcastIntent);
    }
}
