/*
 * Home-screen widget showing the name, rounded current temperature and weather icon of the place
 * stored under key "0". onUpdate injects the repository, builds the RemoteViews for widget_1x1,
 * registers this instance as a Realm change listener and pushes a first update. Each later change
 * then calls updateWidget on that same instance. The static listening field lets a later onUpdate
 * or onDeleted reach the instance that holds the registration.
 */
package com.core.imosys.widget;

import lorrivan.AppSettings;
import lorrivan.PlaceModel;
import lorrivan.Repository;
import lorrivan.WeatherIconMapper;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import com.core.imosys.ApplicationImpl;
import com.weather.realtimeforecast.accuracy.R;

import io.realm.RealmChangeListener;

public class WidgetProvider1x1 extends AppWidgetProvider implements RealmChangeListener {

    Repository repository;

    /**
     * Android hands each broadcast to a new instance, so the instance whose listener onUpdate last
     * registered is kept here, for the next update or a delete to release.
     */
    private static WidgetProvider1x1 listening;

    private RemoteViews remoteViews;
    private ComponentName componentName;
    private Context context;

    /**
     * With no place stored nothing is pushed, so the widget keeps what it showed; otherwise
     * updateAppWidget with componentName sends remoteViews to every widget of this provider.
     */
    private void updateWidget() {
        PlaceModel currentPlace = repository.getPlace("0");
        AppSettings appSettings = repository.getSettings();
        if (currentPlace != null) {
            remoteViews.setTextViewText(R.id.location, currentPlace.getName());
            boolean isCels = appSettings.getUnits().isCelsius();
            if (currentPlace.getCurrentTemperature() != null) {
                String temperatureStr = "";
                if (isCels) {
                    // Math.round returns a long, so 21.6 °C shows as "22°"; the Fahrenheit branch
                    // rounds the same way.
                    temperatureStr = Math.round(currentPlace.getCurrentTemperature().getCelsius()) + "\u00b0";
                } else {
                    temperatureStr = Math.round(currentPlace.getCurrentTemperature().getFahrenheit()) + "\u00b0";
                }
                remoteViews.setTextViewText(R.id.current_temp, temperatureStr);
                if (context != null) {
                    remoteViews.setImageViewResource(R.id.icon_weather, WeatherIconMapper.getIconResource(context, currentPlace.getWeatherCode(), false));
                }
            }
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            appWidgetManager.updateAppWidget(componentName, remoteViews);
        }
    }


    /**
     * Invoked through the listener registered on the repository's Realm, so each change there
     * re-reads place "0" and pushes again.
     */
    @Override
    public void onChange(Object o) {
        updateWidget();
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // This instance is new: the listener removed is that of the instance onUpdate last
        // registered.
        if (listening != null && listening.repository.getRealm() != null) {
            listening.repository.getRealm().removeChangeListener(listening);
            // Cleared only when the Realm was available; otherwise the reference stays.
            listening = null;
        }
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
        ((ApplicationImpl) context.getApplicationContext()).getComponent().injectWidgetProvider1x1(this);
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_1x1);
        componentName = new ComponentName(context, WidgetProvider1x1.class);
        // The instance of an earlier update stops listening; this one takes over.
        if (listening != null) repository.getRealm().removeChangeListener(listening);
        listening = this;
        repository.getRealm().addChangeListener(this);

        // Set before the first updateWidget, which needs it for the icon and AppWidgetManager.
        this.context = context;
        updateWidget();


    }

}
