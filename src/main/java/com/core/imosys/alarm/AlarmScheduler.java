package com.core.imosys.alarm;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.app.NotificationCompat;

import com.weather.realtimeforecast.accuracy.R;

import java.util.Calendar;

public class AlarmScheduler {

    /**
     * Method to cancel an already scheduled alarm
     *
     * @param context The context of the application, needed to get the PackageManager
     * @param cls     The class of the BroadcastReceiver that fires when the alarm goes off
     */
    private static void cancelAlarm(Context context, Class<?> cls) {
        // Cancelling also disables the receiver component. DONT_KILL_APP keeps the running process
        // alive.
        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        Intent intent = new Intent(context, cls);
        // Request code 100 and this intent must match scheduleDailyAlarm so the same PendingIntent
        // is found.
        PendingIntent sender = PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assert alarmManager != null;
        alarmManager.cancel(sender);
        sender.cancel();
    }

    /**
     * Method to schedule daily alarm
     *
     * @param context     The context of the application, needed to get a reference to the AlarmManager
     * @param cls         The class of the BroadcastReceiver that would fire when the alarm goes off
     * @param alarmHour   Hour of the day when you want the alarm to go off in 24 hour format
     * @param alarmMinute Minute of the hour when you want the alarm to go off
     */
    public static void scheduleDailyAlarm(Context context, Class<?> cls, int alarmHour, int alarmMinute) {
        // get instance of the calendar
        Calendar calNow = Calendar.getInstance();
        Calendar calSet = Calendar.getInstance();

        calSet.set(Calendar.HOUR_OF_DAY, alarmHour);
        calSet.set(Calendar.MINUTE, alarmMinute);
        calSet.set(Calendar.SECOND, 0);
        // The cancel must come before the enable below. Reversing them would leave the receiver
        // disabled.
        AlarmScheduler.cancelAlarm(context, cls);

        // A time already passed today moves to tomorrow. For example, at 21:15 a 20:00 alarm is
        // set for 20:00 the next day.
        if (calSet.before(calNow)) {
            calSet.add(Calendar.DATE, 1);
        }

        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        Intent intent = new Intent(context, cls);
        PendingIntent sender = PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assert alarmManager != null;
        // A daily inexact alarm, so delivery may drift from the set minute.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calSet.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, sender);

    }


    static void showNotification(Context context, Class<?> cls, String title, String message) {

        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(cls);
        stackBuilder.addNextIntent(intent);
        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent for every
        // notification.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(100, PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = "1";
        // The user-visible name of the channel.
        CharSequence name = "1";
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating an existing channel id leaves its importance unchanged.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription("Job demo job");
            NotificationManager mNotificationManager =
                    context.getSystemService(NotificationManager.class);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setChannelId(channelId)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentIntent(pendingIntent)
                .build();

        NotificationManager notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assert notifManager != null;
        // The fixed id 100 makes each new notification replace the previous one.
        notifManager.notify(100, notification);
    }
}
