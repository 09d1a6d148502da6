/*
 * Handles the daily reminder broadcast. After a boot it re-arms the daily alarm from the stored
 * hour and minute. On any other broadcast, when the reminder flag is on, it posts a notification
 * built from the cached place and opens the daily dialog.
 */
package com.core.imosys.alarm;

import lorrivan.DailyForecast;
import lorrivan.PlaceModel;
import lorrivan.Repository;
import lorrivan.Temperature;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.core.imosys.ApplicationImpl;
import com.core.imosys.ui.dialog.daily.DailyDialog;
import com.core.imosys.ui.main.MainActivity;

public class AlarmReceiver extends BroadcastReceiver {

    Repository dataManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The injection on the next line fills dataManager, which the reminder branch reads, and
        // the component is reached through the context, so a null context is dropped before it.
        if (context == null)return;
        ((ApplicationImpl)context.getApplicationContext()).getComponent().injectAlarmReceiver(this);
        if (intent.getAction() != null && intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {
            Log.d("AlarmReceiver", "onReceive: BOOT_COMPLETED");
            AlarmPreferences preferences = new AlarmPreferences(context);
            AlarmScheduler.scheduleDailyAlarm(context, AlarmReceiver.class, preferences.getHour(), preferences.getMinute());
        } else {
            AlarmPreferences preferences = new AlarmPreferences(context);
            if (preferences.isReminderStatus()){
                boolean isCelsius = dataManager.getSettings().getUnits().isCelsius();
                // The place stored under key "0" is read from the cache; if there is none, nothing
                // is shown and no dialog opens.
                PlaceModel placeCache = dataManager.getPlace("0");
                if (placeCache == null) return;
                Temperature temperature = placeCache.getTemperature();
                // The first daily forecast entry supplies the day icon description, which becomes
                // the notification text.
                DailyForecast dailyForecast = placeCache.getDailyForecasts().get(0);
                // The temperature is rounded to whole degrees in the chosen unit, for example 21.6
                // Celsius gives "22° - " followed by the place name.
                String title = isCelsius ? Math.round(temperature.getCelsius()) + "\u00b0 - " + placeCache.getName() : Math.round(temperature.getFahrenheit()) + "\u00b0 - " + placeCache.getName();
                String text = dailyForecast.getDayIcon().getDescription();
                AlarmScheduler.showNotification(context, MainActivity.class, title, text);

                Intent dialogIntent = new Intent(context, DailyDialog.class);
                // NEW_TASK is required because this activity is started from a receiver context,
                // not from an activity.
                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(dialogIntent);
            }
        }

    }

}
