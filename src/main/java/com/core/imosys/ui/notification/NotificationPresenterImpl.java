/*
 * Keeps the notification settings screen and the stored alarm preferences in step. bindView must
 * run first, because it saves the activity, creates AlarmPreferences and pushes the saved reminder
 * time and switch states into the view. Switch changes write to both AlarmPreferences and
 * getConnectivity(), then send the handle-ongoing command to WeatherService. Choosing a time in
 * the dialog stores it, refreshes the hint and reschedules the daily alarm through AlarmScheduler.
 */
package com.core.imosys.ui.notification;

import lorrivan.BaseActivity;
import lorrivan.GeocoderApi;
import lorrivan.NativeAdPresenterImpl;
import lorrivan.SchedulerProvider;

import android.annotation.TargetApi;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TimePicker;

import com.core.imosys.alarm.AlarmPreferences;
import com.core.imosys.alarm.AlarmReceiver;
import com.core.imosys.alarm.AlarmScheduler;
import com.core.imosys.service.WeatherService;
import com.weather.realtimeforecast.accuracy.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NotificationPresenterImpl<V extends NotificationView>
        extends NativeAdPresenterImpl<V> implements NotificationPresenter<V> {
    private AlarmPreferences alarmSettings;
    /**
     * Copies of the stored time taken in bindView; the picker and the alarm read the preferences
     * instead.
     */
    private int hour;
    private int minute;
    private BaseActivity activity;

    public NotificationPresenterImpl(GeocoderApi geocoderApi, SchedulerProvider schedulerProvider) {
        super(geocoderApi, schedulerProvider);
    }

    /**
     * Builds "H:M" text, parses it as 24-hour time and formats it again in 12-hour form with the
     * device locale. For example, 7 and 5 give "7:5", which parses as 07:05 and shows as "07:05
     * AM" in an English locale. Any failure is printed and the result stays empty.
     */
    private String formatTime(int hour, int minute) {
        String dateTime = hour + ":" + minute;
        SimpleDateFormat dateFormat = null;
        String result = "";

        try {
            dateFormat = new SimpleDateFormat("HH:mm", getLocale());
            Date date = dateFormat.parse(dateTime);
            dateFormat.applyPattern("hh:mm a");
            result = dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Sends the handle-ongoing command to WeatherService after either switch changes; it needs
     * bindView to have set the activity.
     */
    private void sendOngoingCommand() {
        Intent intent = new Intent(activity, WeatherService.class);
        intent.putExtra("EXTRA_COMMAND", "EXTRA_CMD_HANDLE_ONGOING");
        activity.startService(intent);
    }

    private void onTimeSet(TimePicker view, int tempHour, int tempMinute) {
        alarmSettings.setHour(tempHour);
        alarmSettings.setMinute(tempMinute);


        getView().getTimeHintView().setText(formatTime(tempHour, tempMinute));
        // Schedules with the values read back from the preferences just written, so the alarm
        // matches what was stored.
        AlarmScheduler.scheduleDailyAlarm(activity, AlarmReceiver.class,
                alarmSettings.getHour(), alarmSettings.getMinute());
    }

    @TargetApi(Build.VERSION_CODES.N) private Locale getLocale() {
        Locale locale = null;
        // From API 24 the configuration holds a locale list instead of a single field, and the
        // first entry is the primary locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = activity.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = activity.getResources().getConfiguration().locale;
        }
        return locale;
    }

    private void openTimePicker(int hour, int minute) {
        View header = activity.getLayoutInflater().inflate(R.layout.timepicker_header, null);
        // The false argument gives a 12-hour picker, matching the AM/PM hint text, and the picker
        // opens at the passed time.
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, R.style.DialogTheme, (view, tempHour, tempMinute) -> {
            onTimeSet(view, tempHour, tempMinute);
        }, hour, minute, false);
        timePickerDialog.setCustomTitle(header);
        timePickerDialog.show();
    }

    @Override public void bindView(BaseActivity activity) {
        // The activity is stored before formatTime runs, because getLocale reads its resources.
        this.activity = activity;
        alarmSettings = new AlarmPreferences(activity);
        hour = alarmSettings.getHour();
        minute = alarmSettings.getMinute();
        getView().getTimeHintView().setText(formatTime(hour, minute));

        getView().getDailySwitch().setChecked(alarmSettings.isReminderStatus());
        getView().getOnGoSwitch().setChecked(alarmSettings.isOnGoingStatus());
        // Dims the time row to 0.4 when the daily reminder is off; setDailyEnabled later switches
        // it between 0.4 and 1.0.
        if (!alarmSettings.isReminderStatus()) {
            getView().getTimePreLayout().setAlpha(0.4f);
        }
    }
    @Override  public void setView(V view) {
        super.setView(view);
    }

    @Override public void setDailyEnabled(boolean enabled) {
        alarmSettings.setReminderStatus(enabled);
        getConnectivity().saveDailyStatus(enabled);

        if (enabled) {
            getView().getTimePreLayout().setAlpha(1.0f);
        } else {
            getView().getTimePreLayout().setAlpha(0.4f);
        }

        sendOngoingCommand();
    }
    @Override public void onTimePreClicked(BaseActivity activity) {
        openTimePicker(alarmSettings.getHour(), alarmSettings.getMinute());
    }
    @Override  public void setOngoEnabled(boolean enabled) {
        getConnectivity().saveOngoingStatus(enabled);
        alarmSettings.setOnGoingStatus(enabled);

        sendOngoingCommand();
    }
}
