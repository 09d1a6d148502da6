/*
 * Keeps an ongoing weather notification in step with the app's Realm data and, whenever the
 * scheduler runs the job, starts a loader for every saved location. onCreate injects the
 * repository, registers the service as a Realm change listener, builds a single notification whose
 * body is the shared remoteViews, and draws it once. Loading and drawing meet only through Realm:
 * a save that changes the Realm fires onChange, which refills remoteViews from the stored place
 * and reposts the same notification.
 */
package com.core.imosys.jobs;

import lorrivan.AppSettings;
import lorrivan.DailyForecast;
import lorrivan.Logger;
import lorrivan.PlaceModel;
import lorrivan.Repository;
import lorrivan.TimeFormatter;
import lorrivan.WeatherIconMapper;
import org.joda.time.DateTimeZone;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.core.imosys.ApplicationImpl;
import com.core.imosys.service.CurrentWeatherLoader;
import com.core.imosys.service.ForecastLoader;
import com.core.imosys.ui.main.MainActivity;

import io.realm.RealmChangeListener;

import java.util.List;

import com.weather.realtimeforecast.accuracy.R;

public class MyJobService extends JobService implements RealmChangeListener {
    private static final String logTag = MyJobService.class.getSimpleName();
    /**
     * Package-private so MyJobServiceMembersInjector can assign it; it stays null until the
     * injection call in onCreate, so nothing may read it before that.
     */
    Repository dataManager;
    private Notification notification;
    private RemoteViews remoteViews;
    private NotificationManager notificationManager;

    public MyJobService() {
    }

    /**
     * Builds a fixed-offset zone from the first daily forecast's date, taking the parsed value as
     * milliseconds: a parsed 7,200,000 gives a +02:00 zone. It returns null for a null place, a
     * null or empty forecast list, or a first forecast without a date. updateNotification uses the
     * result only as a null check before drawing the current temperature.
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
        Log.i(logTag, "Service created");
        ((ApplicationImpl) getApplication()).getComponent().injectMyJobService(this);
        dataManager.getRealm().addChangeListener(this);
        // remoteViews must exist before createNotification makes it the notification body and
        // before updateNotification writes into it.
        remoteViews = new RemoteViews(getPackageName(), com.weather.realtimeforecast.accuracy.R.layout.layout_remote_ongoing);
        // Assigned before createNotification, which creates the channel through it on Android O
        // and later.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        createNotification();
        updateNotification();
    }

    @Override
    public void onDestroy() {
        // A destroyed service no longer redraws the notification on data changes.
        dataManager.getRealm().removeChangeListener(this);
        super.onDestroy();
        Log.i(logTag, "Service destroyed");
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        loadAllPages();
        // False tells the scheduler the job's work is done: the loaders it started run on their own
        // and save what they load.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the scheduler not to reschedule the stopped run.
        Log.i(logTag, "on stop job: " + params.getJobId());
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Plain start requests do nothing here, and a killed process does not bring the service
        // back for them.
        return START_NOT_STICKY;
    }

    /**
     * Reads the data source once for the whole list. A value of 0 starts a ForecastLoader for each
     * saved location id, and 1 starts a CurrentWeatherLoader; any other value, or a null list,
     * starts nothing. The loader objects are not kept.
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
     * The field guard builds the notification only once, so later calls do nothing. Tapping it
     * opens MainActivity, reusing an instance already at the top of the task instead of stacking a
     * new one.
     */
    private void createNotification() {
        if (notification == null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);

            // Android O and later show nothing posted to a channel that doesn't exist, so the
            // channel is created before the builder names the same id.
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
            // This assignment replaces every flag the builder set, leaving only these two, so the
            // user can't clear the notification.
            notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;

        }
    }

    /**
     * Redraws from the place stored under "0" while the ongoing setting is on, and otherwise
     * cancels notification 1001. No field is ever cleared, so a value skipped now keeps its
     * earlier text. An exception while filling fields is logged, and the fields after it are not
     * updated, but the notification is still posted. With no stored place, it is posted with the
     * layout unchanged.
     */
    private void updateNotification() {
        PlaceModel placeModel = dataManager.getPlace("0");
        AppSettings pref = dataManager.getSettings();
        if (pref.getOngoingSetting().isEnabled()) {
            if (placeModel != null) {
                try {
                    DateTimeZone zone = resolveZone(placeModel, pref);
                    Logger.logWarning("Update Widget");
                    // Drawn only when a zone resolved. For example, 21.6 Celsius rounds to 22 and
                    // is written as "22 " with a trailing space; the Fahrenheit value is used
                    // instead when the units aren't Celsius.
                    if (zone != null && placeModel.getCurrentTemperature() != null) {
                        remoteViews.setTextViewText(com.weather.realtimeforecast.accuracy.R.id.current_temp, pref.getUnits().isCelsius() ? Math.round(placeModel.getCurrentTemperature().getCelsius()) + " " : Math.round(placeModel.getCurrentTemperature().getFahrenheit()) + " ");
                    }
                    remoteViews.setTextViewText(com.weather.realtimeforecast.accuracy.R.id.location, placeModel.getName());
                    if (placeModel.getDailyForecasts() != null && placeModel.getDailyForecasts().size() > 0 && placeModel.getDailyForecasts().get(0) != null) {
                        DailyForecast dailyForecast = placeModel.getDailyForecasts().get(0);
                        if (dailyForecast != null) {
                            // The text is the rain label, a space, the first day's precipitation
                            // percent and "%", for example the label followed by " 40%".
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
            // Posting under the same id replaces the shown notification, which is how changes to
            // remoteViews reach the screen; the cancel below uses the same id.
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
