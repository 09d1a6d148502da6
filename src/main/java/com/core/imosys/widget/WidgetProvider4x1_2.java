/*
 * Home-screen widget showing six hourly forecast slots, each with temperature, hour label and
 * icon, for the place stored under key "0". onUpdate injects the repository and builds RemoteViews
 * for widget_4x1_2. It then moves the Realm change listener from the previously registered
 * instance to this one and pushes a first update. Later changes call updateWidget on that
 * instance. Slot n of the layout takes hourly forecast n-1, and the static listening field lets
 * onDeleted remove the registered listener.
 */
package com.core.imosys.widget;

import lorrivan.AppSettings;
import lorrivan.PlaceModel;
import lorrivan.Repository;
import lorrivan.TimeFormatter;
import lorrivan.WeatherIconMapper;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import com.core.imosys.ApplicationImpl;
import com.weather.realtimeforecast.accuracy.R;

import io.realm.RealmChangeListener;

public class WidgetProvider4x1_2 extends AppWidgetProvider implements RealmChangeListener {

    /**
     * Not set in this class; onUpdate requests injection before any use.
     */
    Repository repository;

    /**
     * Android hands each broadcast to a new instance, so the instance whose listener onUpdate last
     * registered is kept here, for the next update or a delete to release.
     */
    private static WidgetProvider4x1_2 listening;

    /**
     * Built in onUpdate and reused by later onChange pushes of this instance.
     */
    private RemoteViews remoteViews;
    private ComponentName componentName;
    private Context context;

    /**
     * Fills the six hour slots and pushes remoteViews to every widget of this provider through
     * componentName.
     */
    private void updateWidget() {
        PlaceModel currentPlace = repository.getPlace("0");
        AppSettings appSettings = repository.getSettings();
        // More than five means at least six entries, matching the indexes 0 to 5 read below; with
        // five or fewer, or no place, nothing is pushed.
        if (currentPlace != null && currentPlace.getHourlyForecasts().size() > 5) {
            // Units are read once and shared by all six slots.
            boolean isCels = appSettings.getUnits().isCelsius();

            boolean is12H = appSettings.getUnits().is12Hour();

            // Get forecast
            String temperatureStr;
            // An exception in any slot skips the slots after it, yet the views already set are
            // still pushed below.
            try {
                // A null temperature skips the whole slot, so its hour and icon also keep their
                // earlier values.
                if (currentPlace.getHourlyForecasts().get(0).getTemperature() != null){
                    // Math.round rounds half up: 18.5 °C shows as "19°", and 65.3 °F as "65°".
                    temperatureStr = isCels ? Math.round(currentPlace.getHourlyForecasts().get(0).getTemperature().getCelsius()) + "\u00b0" : Math.round(currentPlace.getHourlyForecasts().get(0).getTemperature().getFahrenheit()) + "\u00b0";
                    // The forecast time and the 12-hour flag go to TimeFormatter.formatOffsetTime
                    // for the hour label.
                    String hourStr = TimeFormatter.formatOffsetTime(currentPlace.getHourlyForecasts().get(0).getTime(), is12H);

                    remoteViews.setTextViewText(R.id.temp_value_1, temperatureStr);
                    remoteViews.setTextViewText(R.id.hour_value_1, hourStr);

                    // Without a context only the icon is left out; the text stays set.
                    if (context != null) {
                        remoteViews.setImageViewResource(R.id.weather_icon_1, WeatherIconMapper.getIconResource(context, currentPlace.getHourlyForecasts().get(0).getIcon(),false));
                    }
                }

                // Forecast 1 fills slot 2 by the same steps; slots 3 to 6 repeat them for
                // forecasts 2 to 5.
                if (currentPlace.getHourlyForecasts().get(1).getTemperature() != null){
                    temperatureStr = isCels ? Math.round(currentPlace.getHourlyForecasts().get(1).getTemperature().getCelsius()) + "\u00b0" : Math.round(currentPlace.getHourlyForecasts().get(1).getTemperature().getFahrenheit()) + "\u00b0";
                    String hourStr = TimeFormatter.formatOffsetTime(currentPlace.getHourlyForecasts().get(1).getTime(), is12H);

                    remoteViews.setTextViewText(R.id.temp_value_2, temperatureStr);
                    remoteViews.setTextViewText(R.id.hour_value_2, hourStr);

                    if (context != null) {
                        remoteViews.setImageViewResource(R.id.weather_icon_2, WeatherIconMapper.getIconResource(context, currentPlace.getHourlyForecasts().get(1).getIcon(),false));
                    }
                }

                if (currentPlace.getHourlyForecasts().get(2).getTemperature() != null){
                    temperatureStr = isCels ? Math.round(currentPlace.getHourlyForecasts().get(2).getTemperature().getCelsius()) + "\u00b0" : Math.round(currentPlace.getHourlyForecasts().get(2).getTemperature().getFahrenheit()) + "\u00b0";
                    String hourStr = TimeFormatter.formatOffsetTime(currentPlace.getHourlyForecasts().get(2).getTime(), is12H);

                    remoteViews.setTextViewText(R.id.temp_value_3, temperatureStr);
                    remoteViews.setTextViewText(R.id.hour_value_3, hourStr);

                    if (context != null) {
                        remoteViews.setImageViewResource(R.id.weather_icon_3, WeatherIconMapper.getIconResource(context, currentPlace.getHourlyForecasts().get(2).getIcon(),false));
                    }
                }
                if (currentPlace.getHourlyForecasts().get(3).getTemperature() != null){
                    temperatureStr = isCels ? Math.round(currentPlace.getHourlyForecasts().get(3).getTemperature().getCelsius()) + "\u00b0" : Math.round(currentPlace.getHourlyForecasts().get(3).getTemperature().getFahrenheit()) + "\u00b0";
                    String hourStr = TimeFormatter.formatOffsetTime(currentPlace.getHourlyForecasts().get(3).getTime(), is12H);

                    remoteViews.setTextViewText(R.id.temp_value_4, temperatureStr);
                    remoteViews.setTextViewText(R.id.hour_value_4, hourStr);

                    if (context != null) {
                        remoteViews.setImageViewResource(R.id.weather_icon_4, WeatherIconMapper.getIconResource(context, currentPlace.getHourlyForecasts().get(3).getIcon(),false));
                    }
                }
                if (currentPlace.getHourlyForecasts().get(4).getTemperature() != null){
                    temperatureStr = isCels ? Math.round(currentPlace.getHourlyForecasts().get(4).getTemperature().getCelsius()) + "\u00b0" : Math.round(currentPlace.getHourlyForecasts().get(4).getTemperature().getFahrenheit()) + "\u00b0";
                    String hourStr = TimeFormatter.formatOffsetTime(currentPlace.getHourlyForecasts().get(4).getTime(), is12H);

                    remoteViews.setTextViewText(R.id.temp_value_5, temperatureStr);
                    remoteViews.setTextViewText(R.id.hour_value_5, hourStr);

                    if (context != null) {
                        remoteViews.setImageViewResource(R.id.weather_icon_5, WeatherIconMapper.getIconResource(context, currentPlace.getHourlyForecasts().get(4).getIcon(),false));
                    }
                }
                if (currentPlace.getHourlyForecasts().get(5).getTemperature() != null){
                    temperatureStr = isCels ? Math.round(currentPlace.getHourlyForecasts().get(5).getTemperature().getCelsius()) + "\u00b0" : Math.round(currentPlace.getHourlyForecasts().get(5).getTemperature().getFahrenheit()) + "\u00b0";
                    String hourStr = TimeFormatter.formatOffsetTime(currentPlace.getHourlyForecasts().get(5).getTime(), is12H);

                    remoteViews.setTextViewText(R.id.temp_value_6, temperatureStr);
                    remoteViews.setTextViewText(R.id.hour_value_6, hourStr);

                    if (context != null) {
                        remoteViews.setImageViewResource(R.id.weather_icon_6, WeatherIconMapper.getIconResource(context, currentPlace.getHourlyForecasts().get(5).getIcon(),false));
                    }
                }
            }catch (Exception ignored){

            }

            // The push happens even if every slot was skipped, sending whatever remoteViews
            // already holds.
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            appWidgetManager.updateAppWidget(componentName, remoteViews);
        }
    }


    /**
     * Invoked through the listener registered on the repository's Realm, so the slots follow
     * changes there.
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
            // Removal goes through the registered instance's own repository, the one the listener
            // was added with.
            listening.repository.getRealm().removeChangeListener(listening);
            // Cleared only when the Realm was available; otherwise the reference stays.
            listening = null;
        }
    }

    /**
     * Both callbacks only delegate; registration happens in onUpdate.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    /**
     * The order matters: injection supplies repository for the listener swap, and context must be
     * set before updateWidget uses it.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        ((ApplicationImpl) context.getApplicationContext()).getComponent().injectWidgetProvider4x1_2(this);
        // A fresh RemoteViews per update, so this instance starts from the plain layout.
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_4x1_2);
        // Names the provider class, so the push updates all its widgets together, not just the ids
        // in appWidgetIds.
        componentName = new ComponentName(context, WidgetProvider4x1_2.class);
        // The instance of an earlier update stops listening; this one takes over.
        if (listening != null) repository.getRealm().removeChangeListener(listening);
        // Set before adding the listener, so the instance holding the registration is always the
        // one recorded.
        listening = this;
        repository.getRealm().addChangeListener(this);

        this.context = context;
        // The first push happens directly; later ones come through onChange.
        updateWidget();
    }

}
