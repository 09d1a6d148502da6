/*
 * Runs the load commands sent in start intents and keeps the ongoing weather notification current.
 * onCreate injects the repository, registers the service as a listener on the repository's Realm,
 * and builds and posts one notification around the shared remoteViews; onStartCommand then starts
 * loaders for a single page or for every saved location. Loaded data reaches the notification only
 * through Realm: a change fires onChange, which refills remoteViews from the place stored under
 * "0" and reposts it.
 */
package com.core.imosys.service;

import lorrivan.DailyForecast;
import lorrivan.Logger;
import lorrivan.PlaceModel;
import lorrivan.AppSettings;
import lorrivan.Repository;
import lorrivan.TimeFormatter;
import lorrivan.WeatherIconMapper;
import org.joda.time.DateTimeZone;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.core.imosys.ApplicationImpl;
import com.core.imosys.ui.main.MainActivity;

import io.realm.RealmChangeListener;

import java.util.List;

import com.weather.realtimeforecast.accuracy.R;

public class WeatherService extends Service implements RealmChangeListener {

    /**
     * Package-private so the application component can inject it; it stays null until the
     * injection call in onCreate.
     */
    Repository dataManager;
    private Notification notification;
    private NotificationManager notificationManager;
    private RemoteViews remoteViews;


    /**
     * Returns a fixed-offset zone taken from the first daily forecast's date, or null when there
     * is no place, no forecast or no date. For example, a parsed offset of -18,000,000 ms gives
     * -05:00. Only whether the result is null matters: it decides whether the current temperature
     * is drawn.
     */
    private DateTimeZone resolveZone(PlaceModel placeModel, AppSettings pref) {
        if (placeModel == null) return null;
        if (placeModel.getDailyForecasts() != null && placeModel.getDailyForecasts().size() > 0 && placeModel.getDailyForecasts().get(0).getDate() != null) {
            return DateTimeZone.forOffsetMillis(TimeFormatter.parseUtcOffsetMillis(placeModel.getDailyForecasts().get(0).getDate()));
        }
        return null;
    }




    @Override
    public void onCreate() {
        super.onCreate();

        ((ApplicationImpl) getApplication()).getComponent().injectWeatherService(this);
        // Registered before any loader starts, so every later save redraws the notification;
        // onDestroy removes the listener.
        dataManager.getRealm().addChangeListener(this);

        // Created before createNotification and updateNotification, since both use it.
        remoteViews = new RemoteViews(getPackageName(), com.weather.realtimeforecast.accuracy.R.layout.layout_remote_ongoing);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        createNotification();
        updateNotification();
    }

    @Override
    public void onDestroy() {
        // A destroyed service no longer redraws the notification on data changes.
        dataManager.getRealm().removeChangeListener(this);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent is skipped. LOAD_PAGE and RELOAD_PAGE both load the single page named by
        // EXTRA_PAGE_ID, and LOAD_ALL loads every saved location. HANDLE_ONGOING does nothing
        // beyond what onCreate did when the service was created.
        if (intent != null) {
            switch (intent.getStringExtra("EXTRA_COMMAND")) {

                case "EXTRA_CMD_LOAD_PAGE":
                    loadPageFromIntent(intent);
                    break;
                case "EXTRA_CMD_RELOAD_PAGE":
                    loadPage(intent);
                    break;
                case "EXTRA_CMD_LOAD_ALL":
                    loadAllPages();
                    break;
                case "EXTRA_CMD_HANDLE_ONGOING":
                    break;

            }
        }
        // A killed service is not recreated unless a start intent is still pending; a new command
        // recreates it, and onCreate then redraws the notification.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // We don't provide binding, so return null
        return null;
    }


    /**
     * Reads the data source once. For each saved location it starts a ForecastLoader when the
     * source is 0 or a CurrentWeatherLoader when it is 1; any other value, or a null list, starts
     * nothing. The loaders are created and not kept.
     */
    private void loadAllPages() {
        List<PlaceModel> placeModelList = dataManager.getSavedLocations();
        if (placeModelList != null) {
            int dataSource = dataManager.getDataSource();
            for (PlaceModel model : placeModelList) {
                switch (dataSource) {
                    case 0:
                        new ForecastLoader(dataManager, this, model.getId());
                        break;
                    case 1:
                        new CurrentWeatherLoader(dataManager, this, model.getId());
                        break;

                }
            }
        }


    }

    /**
     * Ignores a missing or empty EXTRA_PAGE_ID. Otherwise it starts one loader for that id, chosen
     * by data source the same way as loadAllPages.
     */
    private void loadPage(Intent intent) {
        String pageId = intent.getStringExtra("EXTRA_PAGE_ID");
        Logger.logVerbose("onStartCommand page = " + pageId);
        if (pageId != null && !TextUtils.isEmpty(pageId)) {
            int dataSource = dataManager.getDataSource();
            switch (dataSource) {
                case 0:
                    new ForecastLoader(dataManager, this, pageId);
                    break;
                case 1:
                    new CurrentWeatherLoader(dataManager, this, pageId);
                    break;

            }
        }
    }

    /**
     * The field guard builds the notification once, so repeat calls do nothing. Its body is
     * remoteViews, so text written there later appears when the same object is posted again.
     */
    private void createNotification() {
        if (notification == null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);

            // On Android O and later the builder's channel id must already exist for the
            // notification to appear; DailyScheduleService creates the same id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = getString(R.string.app_name);
                String description = getString(R.string.app_name);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                String channelId = "123456";
                NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
                mChannel.setDescription(description);
                assert notificationManager != null;
                notificationManager.createNotificationChannel(mChannel);
            }
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "123456");
            notificationBuilder.setWhen(System.currentTimeMillis());
            notificationBuilder.setSmallIcon(com.weather.realtimeforecast.accuracy.R.drawable.ic_stat_name);
            notificationBuilder.setContent(remoteViews);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setAutoCancel(false);
            notificationBuilder.setOngoing(true);
            notificationBuilder.setNumber(100);
            notificationBuilder.setVibrate(new long[]{0L});
            notification = notificationBuilder.build();
            // This assignment replaces every flag the builder set with just these two, so the user
            // can't swipe the notification away.
            notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;

        }
    }

    /**
     * Same steps as loadPage, reading the id from the same EXTRA_PAGE_ID extra.
     */
    private void loadPageFromIntent(Intent intent) {
        String pageId = intent.getStringExtra("EXTRA_PAGE_ID");
        Logger.logVerbose("onStartCommand page = " + pageId);
        if (pageId != null && !TextUtils.isEmpty(pageId)) {
            int dataSource = dataManager.getDataSource();
            switch (dataSource) {
                case 0:
                    new ForecastLoader(dataManager, this, pageId);
                    break;
                case 1:
                    new CurrentWeatherLoader(dataManager, this, pageId);
                    break;

            }
        }
    }

    /**
     * When the ongoing setting is off, it cancels notification 1001 and draws nothing. Otherwise
     * it fills remoteViews from place "0": the current temperature (only when a zone resolved),
     * the name, the first day's rain percent and max and min temperatures when present, then the
     * condition and icon. Skipped fields keep their earlier text. An exception stops the filling
     * and is logged, yet the notification is still reposted.
     */
    private void updateNotification() {
        PlaceModel placeModel = dataManager.getPlace("0");
        AppSettings pref = dataManager.getSettings();
        if (pref.getOngoingSetting().isEnabled()) {
            if (placeModel != null) {
                try {
                    DateTimeZone zone = resolveZone(placeModel, pref);
                    Logger.logWarning("Update Widget");
                    if (zone != null && placeModel.getCurrentTemperature() != null) {
                        // Rounded to whole degrees in the chosen unit, with a trailing space: 68.4
                        // Fahrenheit becomes "68 ".
                        remoteViews.setTextViewText(com.weather.realtimeforecast.accuracy.R.id.current_temp, pref.getUnits().isCelsius() ? Math.round(placeModel.getCurrentTemperature().getCelsius()) + " " : Math.round(placeModel.getCurrentTemperature().getFahrenheit()) + " ");
                    }
                    remoteViews.setTextViewText(com.weather.realtimeforecast.accuracy.R.id.location, placeModel.getName());
                    if (placeModel.getDailyForecasts() != null && placeModel.getDailyForecasts().size() > 0 && placeModel.getDailyForecasts().get(0) != null) {
                        DailyForecast dailyForecast = placeModel.getDailyForecasts().get(0);
                        if (dailyForecast != null) {
                            // The text is the rain label, a space, the percent and "%", for
                            // example the label followed by " 40%".
                            remoteViews.setTextViewText(com.weather.realtimeforecast.accuracy.R.id.preciptation_pecent, getString(com.weather.realtimeforecast.accuracy.R.string.rain_label) + " " + placeModel.getDailyForecasts().get(0).getDayIcon().getPrecipitationPercent() + "%");
                            if (dailyForecast.getMaxTemperature() != null) {
                                remoteViews.setTextViewText(com.weather.realtimeforecast.accuracy.R.id.temp_max, pref.getUnits().isCelsius() ? Math.round(placeModel.getDailyForecasts().get(0).getMaxTemperature().getCelsius()) + " " : Math.round(placeModel.getDailyForecasts().get(0).getMaxTemperature().getFahrenheit()) + " ");
                            }
                            if (dailyForecast.getMinTemperature() != null) {
                                remoteViews.setTextViewText(com.weather.realtimeforecast.accuracy.R.id.temp_min, pref.getUnits().isCelsius() ? Math.round(placeModel.getDailyForecasts().get(0).getMinTemperature().getCelsius()) + " " : Math.round(placeModel.getDailyForecasts().get(0).getMinTemperature().getFahrenheit()) + " ");
                            }
                        }
                    }

                    remoteViews.setTextViewText(com.weather.realtimeforecast.accuracy.R.id.current_condition, placeModel.getCondition());
                    remoteViews.setImageViewResource(com.weather.realtimeforecast.accuracy.R.id.current_weather_icon, WeatherIconMapper.getIconResource(this, placeModel.getWeatherCode(), false));

                } catch (Exception e) {
                    Logger.logWarning("Show OnGoing " + e.getMessage());
                }
            }
            // Posting under the same id replaces the earlier notification, which is how the
            // refilled remoteViews become visible.
            notificationManager.notify(1001, notification);
        } else {
            notificationManager.cancel(1001);
        }
    }

    @Override
    public void onChange(Object element) {
        updateNotification();
    }
}
