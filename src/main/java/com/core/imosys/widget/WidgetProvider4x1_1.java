package com.core.imosys.widget;

import lorrivan.AppSettings;
import lorrivan.Logger;
import lorrivan.PlaceModel;
import lorrivan.Repository;
import lorrivan.TimeFormatter;
import lorrivan.WeatherIconMapper;
import org.joda.time.DateTimeZone;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import com.core.imosys.ApplicationImpl;
import com.weather.realtimeforecast.accuracy.R;

import io.realm.RealmChangeListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Widget showing clock, date, current temperature, today's max/min and icon for the place stored
 * under "0". updateWidget pushes it at once; a timer task then keeps the clock and date current.
 */
public class WidgetProvider4x1_1 extends AppWidgetProvider implements RealmChangeListener {

    Repository repository;

    /**
     * Android hands each broadcast to a new instance, so the instance whose listener onUpdate last
     * registered is kept here, for the next update or a delete to release.
     */
    private static WidgetProvider4x1_1 listening;

    private RemoteViews remoteViews;
    private ComponentName componentName;
    private Context context;
    private Timer refreshTimer;

    /**
     * Writes the current time for the place's zone into remoteViews without pushing it, and
     * returns the UTC offset in milliseconds. With no daily forecast or no zone, the offset is 0
     * and the zone is null.
     */
    private int updateTimeText(PlaceModel currentPlace, AppSettings appSettings) {
        // get time from time zone
        int gmt = 0;
        DateTimeZone myZone = null;
        if (currentPlace != null
                && currentPlace.getDailyForecasts() != null
                && currentPlace.getDailyForecasts().size() > 0
                && currentPlace.getDailyForecasts().get(0).getDate() != null) {
            // An int holds any real UTC offset in milliseconds. For example, +5.5 hours is
            // 19,800,000.
            gmt = TimeFormatter.parseUtcOffsetMillis(currentPlace.getDailyForecasts().get(0).getDate());
            myZone = DateTimeZone.forOffsetMillis(gmt);
        }
        // appSettings must not be null here, because is12Hour decides the clock format.
        boolean is12Hours = appSettings.getUnits().is12Hour();

        // Get current time
        String currentTime = TimeFormatter.formatTimeInZone(context, is12Hours, myZone);
        remoteViews.setTextViewText(R.id.current_time, currentTime);
        return gmt;
    }

    private void updateWidget() {
        PlaceModel currentPlace = repository.getPlace("0");
        AppSettings appSettings = repository.getSettings();
        if (currentPlace != null) {
            // The timer task repeats this time-and-date step with the same inputs.
            int gmt = updateTimeText(currentPlace, appSettings);

            String timeString = TimeFormatter.formatTimeWithContext(context, gmt);
            remoteViews.setTextViewText(R.id.current_date, timeString);

            boolean isCels = appSettings.getUnits().isCelsius();


            if (currentPlace.getCurrentTemperature() != null) {
                String temperatureStr = "";
                if (isCels) {
                    temperatureStr = Math.round(currentPlace.getCurrentTemperature().getCelsius()) + "\u00b0";
                } else {
                    temperatureStr = Math.round(currentPlace.getCurrentTemperature().getFahrenheit()) + "\u00b0";

                }
                remoteViews.setTextViewText(R.id.current_temp, temperatureStr);
            }

            // A bound with no value keeps "--", giving for example "25°/--". The text is only
            // written when there is at least one daily forecast.
            String dayMax = "--";
            String dayMin = "--";
            if (currentPlace.getDailyForecasts() != null && currentPlace.getDailyForecasts().size() > 0) {
                if (currentPlace.getDailyForecasts().get(0).getMaxTemperature() != null) {
                    if (isCels) {
                        dayMax = Math.round(currentPlace.getDailyForecasts().get(0).getMaxTemperature().getCelsius()) + "\u00b0";
                    } else {
                        dayMax = Math.round(currentPlace.getDailyForecasts().get(0).getMaxTemperature().getFahrenheit()) + "\u00b0";
                    }
                }
                if (currentPlace.getDailyForecasts().get(0).getMinTemperature() != null) {
                    if (isCels) {
                        dayMin = Math.round(currentPlace.getDailyForecasts().get(0).getMinTemperature().getCelsius()) + "\u00b0";
                    } else {
                        dayMin = Math.round(currentPlace.getDailyForecasts().get(0).getMinTemperature().getFahrenheit()) + "\u00b0";
                    }
                }
                // For example, a max of 24.6 and a min of 13.2 in Celsius give "25°/13°".
                remoteViews.setTextViewText(R.id.max_min_temp_day, dayMax + "/" + dayMin);
            }


            // The icon is set only once onUpdate has stored a context.
            if (context != null) {
                remoteViews.setImageViewResource(R.id.current_weather_icon, WeatherIconMapper.getIconResource(context, currentPlace.getWeatherCode(), false));
            }
            AppWidgetManager.getInstance(context).updateAppWidget(componentName, remoteViews);

            // Refresh the clock after five seconds, then every five minutes
            if (refreshTimer == null) {
                // Only one timer is created per provider instance. Its task captures currentPlace
                // and appSettings from this first call, and later ticks reuse them.
                refreshTimer = new Timer();
                refreshTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        int gmt = updateTimeText(currentPlace, appSettings);
                        Logger.logWarning("Update Widget");

                        String timeString = TimeFormatter.formatTimeWithContext(context, gmt);
                        remoteViews.setTextViewText(R.id.current_date, timeString);

                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        appWidgetManager.updateAppWidget(componentName, remoteViews);

                    }
                }, 5000, 300000);
            }
        }
    }


    @Override
    public void onChange(Object o) {
        updateWidget();
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        // This instance is new: the listener and timer stopped are those of the instance
        // onUpdate last registered.
        if (listening != null && listening.repository.getRealm() != null) {
            listening.repository.getRealm().removeChangeListener(listening);
        }
        // Cancel refresh timer
        if (listening != null && listening.refreshTimer != null) {
            // Its thread ends once any running task finishes.
            listening.refreshTimer.cancel();
            listening.refreshTimer = null;
        }
        listening = null;
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        ((ApplicationImpl) context.getApplicationContext()).getComponent().injectWidgetProvider4x1_1(this);
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_4x1_1);
        componentName = new ComponentName(context, WidgetProvider4x1_1.class);
        // The instance of an earlier update stops listening and ticking; this one takes over.
        if (listening != null) {
            repository.getRealm().removeChangeListener(listening);
            if (listening.refreshTimer != null) listening.refreshTimer.cancel();
        }
        listening = this;
        // Registers for Realm changes so that later changes call updateWidget on this instance.
        repository.getRealm().addChangeListener(this);

        this.context = context;
        updateWidget();
    }

}
