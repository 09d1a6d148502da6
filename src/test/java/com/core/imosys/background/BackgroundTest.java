/*
 * Tests the background work. A power-connected broadcast arms a repeating alarm, and firing it
 * schedules MyJobService only when the stored weather is stale. They also cover ModActivity's
 * load-all command, the location broadcasts of FusedLocationService and GoogleService, and
 * DailyScheduleService's notification. PlaceZeroTest supplies page "0" and extra places. Because
 * the loads run asynchronously, the tests poll the repository with waitFor until the results land.
 * Location broadcasts are read back from Robolectric's record of sent intents, newest first.
 */
package com.core.imosys.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.core.imosys.alarm.AlarmReloadReciver;
import com.core.imosys.jobs.MyJobService;
import com.core.imosys.service.DailyScheduleService;
import com.core.imosys.service.FusedLocationService;
import com.core.imosys.service.GoogleService;
import com.core.imosys.ui.main.MainActivity;
import com.core.imosys.ui.mod.ModActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import io.realm.Realm;

import java.time.Duration;
import java.util.List;

import lorrivan.WeatherReport;

/** B1 periodic refresh, B7 ModActivity, B8 location broadcasters, B9 DailyScheduleService. */
public class BackgroundTest extends PlaceZeroTest {

    @Test
    public void reloadAlarmSchedulesTheJobOnlyForStaleDataAndTheJobReloadsEveryPlace() throws Exception {
        loadPlaceZero();
        String paris = addPlace("Paris", 48.85, 2.35);
        // This test arms the reload alarm by sending ACTION_POWER_CONNECTED; idling the main
        // looper lets the receivers run before the alarm is read.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();

        ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals(new ComponentName(app, AlarmReloadReciver.class), shadowOf(alarm.operation).getSavedIntent().getComponent());
        // The repeat interval must be exactly 5 minutes, which is 300000 ms.
        assertEquals(5 * 60 * 1000, alarm.getIntervalMs());
        // The first trigger must be about 3 minutes from now, within a 10-second tolerance for the
        // time the test takes.
        assertEquals(System.currentTimeMillis() + 3 * 60 * 1000, alarm.getTriggerAtMs(), 10000);
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // Sending the alarm's PendingIntent stands in for the alarm going off; page "0" was just
        // loaded, so its data counts as fresh.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("fresh data needs no job", jobs.getAllPendingJobs().isEmpty());

        // the default interval is 60 minutes: data last loaded over 120 minutes ago is stale
        Realm.getDefaultInstance().executeTransaction(realm -> realm.where(WeatherReport.class)
                .equalTo("pageId", "0").findFirst().realmSet$syncedAt(System.currentTimeMillis() - Duration.ofMinutes(121).toMillis()));
        // Firing again after syncedAt was moved 121 minutes back must leave exactly one pending
        // job.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        List<JobInfo> pending = jobs.getAllPendingJobs();
        assertEquals(1, pending.size());
        // The pending job must target MyJobService.
        assertEquals(new ComponentName(app, MyJobService.class), pending.get(0).getService());

        // onStartJob is called with null parameters. Passing startedAt - 1 to loaded, which
        // requires a strictly later time, accepts an update in the same millisecond.
        long startedAt = System.currentTimeMillis();
        assertFalse("the job's work ends once its loads are started",
                Robolectric.buildService(MyJobService.class).create().get().onStartJob(null));
        // Paris had never been loaded, so any positive update time proves it was loaded.
        waitFor("every place reloaded", () -> loaded("0", startedAt - 1) && loaded(paris, 0));
    }

    @Test
    public void modActivityReloadsEveryPlaceAndCloses() {
        // Stores page "0" without loading it, so only ModActivity's command can load it.
        repository.saveLocation(null, true);
        String paris = addPlace("Paris", 48.85, 2.35);
        ModActivity mod = Robolectric.buildActivity(ModActivity.class).setup().get();
        // The service intent ModActivity started must carry the load-all command.
        assertEquals("EXTRA_CMD_LOAD_ALL", shadowOf(app).peekNextStartedService().getStringExtra("EXTRA_COMMAND"));
        waitFor("every place loaded", () -> loaded("0", 0) && loaded(paris, 0));
        // The screen is polled until it finishes itself once the command has been sent.
        waitFor("the screen to close", mod::isFinishing);
    }

    private Intent lastBroadcast(String action) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The scan runs from newest to oldest, so the most recent broadcast of the action is
        // returned.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        // Fails the test outright when the action was never broadcast.
        throw new AssertionError("no broadcast " + action);
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Both the wall clock and the elapsed-realtime clock are stamped, so the fix reads as
        // current.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void locationServicesBroadcastTheDeviceLocation() {
        Robolectric.buildService(FusedLocationService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        // The extra key "latutide" is used exactly as spelled, because the services' broadcasts
        // are read back under that key.
        Intent fused = lastBroadcast("FUSED_LOCATION_RECEIVER");
        assertEquals(LATITUDE, fused.getDoubleExtra("latutide", 0), 1e-9);
        assertEquals(LONGITUDE, fused.getDoubleExtra("longitude", 0), 1e-9);

        ServiceController<GoogleService> google = Robolectric.buildService(GoogleService.class).create();
        // On creation, GoogleService broadcasts the device's location, the base class's LATITUDE,
        // before any update arrives.
        assertEquals(LATITUDE, lastBroadcast(GoogleService.receiverAction).getDoubleExtra("latutide", 0), 1e-9);
        // A simulated GPS fix at 48.85, 2.35 must produce a new broadcast carrying those
        // coordinates.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location(48.85, 2.35));
        shadowOf(Looper.getMainLooper()).idle();
        Intent update = lastBroadcast(GoogleService.receiverAction);
        assertEquals(48.85, update.getDoubleExtra("latutide", 0), 1e-9);
        assertEquals(2.35, update.getDoubleExtra("longitude", 0), 1e-9);

        // a stopped service hears no more updates
        google.destroy();
        // Two idle seconds let any work still queued after destroy run before the broadcasts are
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int sent = shadowOf(app).getBroadcastIntents().size();
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location(41.90, 12.50));
        shadowOf(Looper.getMainLooper()).idle();
        // An unchanged count proves the destroyed service sent nothing for the Rome fix.
        assertEquals(sent, shadowOf(app).getBroadcastIntents().size());
    }

    @Test
    public void dailyScheduleServicePostsTheNotificationOfItsType() {
        // KEY_TYPE 7 must yield notification id 7 with the text "index = 7".
        app.startService(new Intent(app, DailyScheduleService.class).putExtra("KEY_TYPE", 7));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        waitFor("notification 7", () -> shadowOf(manager).getNotification(7) != null);
        Notification posted = shadowOf(manager).getNotification(7);
        assertEquals("index = 7", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The channel the notification names must exist, or it could not be posted on current
        // platforms.
        assertNotNull("a channel to post on", manager.getNotificationChannel(posted.getChannelId()));
        // Tapping the notification must open MainActivity.
        assertEquals(new ComponentName(app, MainActivity.class), shadowOf(posted.contentIntent).getSavedIntent().getComponent());
    }
}
