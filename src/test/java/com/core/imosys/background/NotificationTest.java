/*
 * Tests the notification screen NotiAcitivity and the background parts behind it. Its ongoing
 * switch posts notification 1001, whose view follows the stored data until the switch is turned
 * off. Its daily switch and time picker arm a daily AlarmReceiver alarm; when that alarm fires, it
 * posts notification 100, which leads to DailyDialog. A boot broadcast re-arms the alarm from
 * AlarmPreferences. Helpers inflate the ongoing notification's RemoteViews into real views to read
 * its texts. They also pick the daily alarm out of all scheduled alarms by its target component.
 */
package com.core.imosys.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.imosys.alarm.AlarmPreferences;
import com.core.imosys.alarm.AlarmReceiver;
import com.core.imosys.jobs.MyJobService;
import com.core.imosys.service.WeatherService;
import com.core.imosys.ui.dialog.daily.DailyDialog;
import com.core.imosys.ui.main.MainActivity;
import com.core.imosys.ui.notification.NotiAcitivity;
import com.weather.realtimeforecast.accuracy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

import lorrivan.DailyForecast;
import lorrivan.PlaceModel;
import lorrivan.WeatherIconMapper;

/** T7 ongoing notification, T8 daily notification with its pop-up, B2 re-arming at boot. */
public class NotificationTest extends PlaceZeroTest {

    private NotificationManager notifications() {
        return app.getSystemService(NotificationManager.class);
    }

    private static String text(View view, int id) {
        // The cast assumes the id names a TextView inside the given view.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The ongoing notification's view as the status bar shows it, or null when there is none. */
    private View ongoingShown() {
        Notification ongoing = shadowOf(notifications()).getNotification(1001);
        // The RemoteViews are applied into a throwaway FrameLayout parent so their TextViews and
        // ImageView can be read like normal views.
        return ongoing == null ? null : ongoing.contentView.apply(app, new FrameLayout(app));
    }

    /** The daily alarm for AlarmReceiver, checked to go off every day at the hour and minute. */
    private ScheduledAlarm dailyAlarmAt(int hour, int minute) {
        for (ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            // The alarm is matched by its PendingIntent's target, because other alarms, such as
            // the reload alarm, may also be scheduled.
            if (new ComponentName(app, AlarmReceiver.class).equals(shadowOf(alarm.operation).getSavedIntent().getComponent())) {
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(alarm.getTriggerAtMs());
                // Hour and minute are compared as unpadded "H:M" strings; 6:45 becomes "6:45" on
                // both sides.
                assertEquals(hour + ":" + minute, at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
                // The trigger must lie ahead of now, so a time already past today must land on a
                // later day.
                assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
                // The repeat interval must be exactly one day.
                assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
                return alarm;
            }
        }
        throw new AssertionError("no daily alarm");
    }

    @Test
    public void ongoingSwitchPostsTheNotificationWhichFollowsTheDataUntilSwitchedOff() {
        PlaceModel place = loadPlaceZero();
        NotiAcitivity screen = Robolectric.buildActivity(NotiAcitivity.class).setup().get();
        // The first click switches the ongoing notification on.
        screen.findViewById(R.id.sw_on_go).performClick();
        waitFor("the ongoing notification", () -> ongoingShown() != null);

        View shown = ongoingShown();
        DailyForecast today = place.getDailyForecasts().get(0);
        // Rounded Celsius values are followed by a space, so 12.6 is shown as "13 ".
        assertEquals(Math.round(place.getCurrentTemperature().getCelsius()) + " ", text(shown, R.id.current_temp));
        assertEquals(CITY, text(shown, R.id.location));
        // The rain line reads "Rain " followed by today's day-icon precipitation percent and "%".
        assertEquals("Rain " + today.getDayIcon().getPrecipitationPercent() + "%", text(shown, R.id.preciptation_pecent));
        assertEquals(Math.round(today.getMaxTemperature().getCelsius()) + " ", text(shown, R.id.temp_max));
        assertEquals(Math.round(today.getMinTemperature().getCelsius()) + " ", text(shown, R.id.temp_min));
        assertEquals(place.getCondition(), text(shown, R.id.current_condition));
        // The icon is compared by the resource id its drawable was created from.
        assertEquals(WeatherIconMapper.getIconResource(app, place.getWeatherCode(), false),
                shadowOf(((ImageView) shown.findViewById(R.id.current_weather_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(new ComponentName(app, MainActivity.class),
                shadowOf(shadowOf(notifications()).getNotification(1001).contentIntent).getSavedIntent().getComponent());

        // Storing "Potsdam" under key "0" renames page 0, and the ongoing notification must redraw
        // with the new name.
        repository.saveStringPreference("0", "Potsdam");
        waitFor("the notification to follow", () -> "Potsdam".equals(text(ongoingShown(), R.id.location)));

        // A second click switches the notification off, and it must be cancelled.
        screen.findViewById(R.id.sw_on_go).performClick();
        waitFor("the notification to go", () -> ongoingShown() == null);
    }

    /** The services that draw the ongoing notification stop drawing it once they are destroyed. */
    @Test
    public void destroyedServicesNoLongerRedrawTheOngoingNotification() {
        repository.saveLocation(null, true);
        // Page 0 is added and the ongoing status is on without opening the screen, so only the
        // services draw the notification.
        repository.saveOngoingStatus(true);
        ServiceController<WeatherService> weather = Robolectric.buildService(WeatherService.class).create();
        ServiceController<MyJobService> job = Robolectric.buildService(MyJobService.class).create();
        // No wait is needed: creating the services must post the notification at once.
        assertNotNull(ongoingShown());
        weather.destroy();
        job.destroy();
        // The notification is cancelled by hand before the data changes; a destroyed service still
        // listening would post it again.
        notifications().cancel(1001);
        repository.saveStringPreference("0", "Potsdam");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ongoingShown());
    }

    @Test
    public void dailyNotificationAtThePickedTimeOpensThePopUp() throws Exception {
        PlaceModel place = loadPlaceZero();
        NotiAcitivity screen = Robolectric.buildActivity(NotiAcitivity.class).setup().get();
        // The daily switch must be on before the time row is tapped.
        screen.findViewById(R.id.sw_daily).performClick();
        screen.findViewById(R.id.layout_time_pre).performClick();
        // The time row opens a TimePickerDialog, which is the latest dialog.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The hint uses a zero-padded 12-hour clock with AM/PM, so 7:30 is "07:30 AM".
        assertEquals("07:30 AM", text(screen.getWindow().getDecorView(), R.id.sw_time_hint));

        // The alarm found at 7:30 is fired by sending its PendingIntent.
        dailyAlarmAt(7, 30).operation.send();
        waitFor("the daily notification", () -> shadowOf(notifications()).getNotification(100) != null);
        Notification daily = shadowOf(notifications()).getNotification(100);
        // the title's temperature is the place's real-feel one, as the receiver reads it
        assertEquals(Math.round(place.getTemperature().getCelsius()) + "\u00b0 - " + CITY,
                daily.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The body text must be today's day-icon description.
        assertEquals(place.getDailyForecasts().get(0).getDayIcon().getDescription(),
                daily.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        DailyDialog popUp = followStart(screen, DailyDialog.class);
        // The pop-up's screenshot texts must include the city and the labels of its reload button
        // and its switch.
        assertTrue(screenshot(popUp, "daily_dialog").containsAll(Arrays.asList(CITY, "Reload", "Show this daily pop-up")));
        popUp.findViewById(R.id.cmd_reload).performClick();
        // Reload must start WeatherService with the reload command for page "0".
        Intent reload = shadowOf(app).getNextStartedService();
        assertEquals("EXTRA_CMD_RELOAD_PAGE", reload.getStringExtra("EXTRA_COMMAND"));
        assertEquals("0", reload.getStringExtra("EXTRA_PAGE_ID"));
        // Idling lets the reload's main-thread work run before the switch is touched.
        shadowOf(Looper.getMainLooper()).idle();
        popUp.findViewById(R.id.cmd_switch).performClick();
        // the switch starts on; turned off, "off" is stored
        assertFalse(app.getSharedPreferences("ssv_android_app", 0).getBoolean("PREF_SHOW_DAILYPOP", true));
    }

    /** Boot re-arms the alarm; firing shows nothing while the reminder is off or no weather is stored. */
    @Test
    public void bootReArmsTheDailyAlarmAtTheStoredTime() throws Exception {
        // The hour and minute are stored before boot so the boot receiver can read them.
        AlarmPreferences stored = new AlarmPreferences(app);
        stored.setHour(6);
        stored.setMinute(45);
        // A boot broadcast must re-arm the daily alarm at the stored 6:45.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        ScheduledAlarm alarm = dailyAlarmAt(6, 45);

        // Tries the reminder both off and on. No weather was loaded, so neither case may post
        // notification 100 or start an activity.
        for (boolean reminder : new boolean[] {false, true}) {
            stored.setReminderStatus(reminder);
            alarm.operation.send();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(notifications()).getNotification(100));
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }
}
