/*
 * Posts a one-off, high-priority notification for each intent that reaches this IntentService,
 * numbered by the intent's KEY_TYPE extra. IntentService runs onHandleIntent on a worker thread,
 * one intent at a time, and stops itself once its queue is empty.
 */
package com.core.imosys.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.core.imosys.ui.main.MainActivity;

import com.weather.realtimeforecast.accuracy.R;

public class DailyScheduleService extends IntentService {

    /**
     * The system instantiates the service through this no-argument constructor; the name labels
     * the worker thread.
     */
    public DailyScheduleService() {
        super(DailyScheduleService.class.getSimpleName());
    }

    public DailyScheduleService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        assert intent != null;
        // A missing extra gives 0. The value is both the shown text, such as "index = 3", and the
        // notification id, so intents with the same KEY_TYPE replace each other's notification
        // while different values stack.
        int index = intent.getIntExtra("KEY_TYPE", 0);
        Intent goHomeIntent = new Intent(this, MainActivity.class);
        goHomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The request code is the current time cast to int, which keeps only its low 32 bits. It
        // differs between calls, so FLAG_UPDATE_CURRENT does not rewrite the pending intent of an
        // earlier notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), goHomeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // From Android O a notification shows only on an existing channel: the app's weather
        // channel, as WeatherService creates it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("123456", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The vibrate array alternates wait and vibrate times in milliseconds: wait 1 s, vibrate 1
        // s, wait 1 s, vibrate 1 s, wait 1 s. Auto-cancel removes the notification once it is
        // tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "123456")
                .setSmallIcon(com.weather.realtimeforecast.accuracy.R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("index = " + index)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000}).setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        assert manager != null;
        manager.notify(index, builder.build());
    }


}
