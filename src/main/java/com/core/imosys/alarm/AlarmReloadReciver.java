/*
 * Keeps cached weather fresh. Boot, power plug and package events arm a repeating alarm that
 * targets this same receiver. Each alarm firing arrives without one of those actions, checks how
 * old the cached place is, and schedules a one-off MyJobService job if it is stale.
 */
package com.core.imosys.alarm;

import lorrivan.PlaceModel;
import lorrivan.Repository;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.core.imosys.ApplicationImpl;
import com.core.imosys.jobs.MyJobService;

public class AlarmReloadReciver extends BroadcastReceiver {
    /**
     * Used as the job id and then incremented, so successive jobs from one instance get ids 0, 1,
     * 2 and so on.
     */
    private int jobId = 0;
    Repository dataManager;

    private void startAlarm(Context context) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent myIntent = new Intent(context, AlarmReloadReciver.class);
        // The fixed request code 0 and FLAG_UPDATE_CURRENT make every call reuse the same pending
        // intent, so re-arming replaces the alarm rather than adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        assert manager != null;
        // The first firing comes about 3 minutes (180000 ms) from now, then roughly every 5
        // minutes (300000 ms); being inexact, the system may shift these times.
        manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (3)*60*1000, (5)*60*1000, pendingIntent);
        Log.e("APP", "Start Alamrm");
    }

    private void scheduleJob(Context context) {
        ComponentName serviceName = new ComponentName(context,  MyJobService.class);
        final JobInfo.Builder builder = new JobInfo.Builder(jobId++, serviceName);
        // The job may start after 1 second and must start within 5 seconds, with no network
        // requirement.
        builder.setMinimumLatency(1000);
        builder.setOverrideDeadline(5000);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE);

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            jobScheduler.schedule(builder.build());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null)return;
        ((ApplicationImpl)context.getApplicationContext()).getComponent().injectAlarmReloadReceiver(this);
        // The alarm's own intent sets no action, so it skips the switch and reaches the staleness
        // check below.
        if (intent.getAction() != null) {
            switch (intent.getAction()) {
                case Intent.ACTION_BOOT_COMPLETED:
                case Intent.ACTION_POWER_CONNECTED:
                case Intent.ACTION_POWER_DISCONNECTED:
                case Intent.ACTION_PACKAGE_ADDED:
                case Intent.ACTION_PACKAGE_CHANGED:
                case Intent.ACTION_PACKAGE_REMOVED:
                    startAlarm(context);
                    return;
                default:
                    break;
            }
        }
        PlaceModel placeCache = dataManager.getPlace("0");
        if (placeCache==null) return;
        // The job is skipped while the cache is younger than twice the update frequency; for
        // example, a 30-minute frequency waits until 60 minutes (3600000 ms) after the updated
        // time.
        if (System.currentTimeMillis() - placeCache.getUpdatedTime() < 2L * dataManager.getSettings().getUpdateFrequency().getMinutes() * 60L * 1000L)
            return;
        scheduleJob(context);
    }
}
