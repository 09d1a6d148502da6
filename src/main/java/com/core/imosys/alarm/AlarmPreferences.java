/*
 * Stores the daily reminder time and two on/off flags in a private shared-preferences file. One
 * editor, taken at construction, is reused by every setter, and each setter writes its value
 * synchronously with commit before returning.
 */
package com.core.imosys.alarm;

import android.content.Context;
import android.content.SharedPreferences;

public class AlarmPreferences {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public AlarmPreferences(Context context) {
        preferences = context.getSharedPreferences("RemindMePref", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void setHour(int extraHour) {
        editor.putInt("hour", extraHour);
        editor.commit();
    }
    public void setReminderStatus(boolean flag) {
        editor.putBoolean("reminderStatus", flag);
        editor.commit();
    }

    public boolean isReminderStatus() {
        return preferences.getBoolean("reminderStatus", false);
    }

    public void setMinute(int extraMin) {
        editor.putInt("min", extraMin);
        editor.commit();
    }

    public void setOnGoingStatus(boolean flag) {
        editor.putBoolean("onGoingStatus", flag);
        editor.commit();
    }

    public boolean isOnGoingStatus() {
        return preferences.getBoolean("onGoingStatus", false);
    }

    /**
     * With nothing stored, the reminder time reads as 20:00, because the hour defaults to 20 here
     * and the minute defaults to 0 below.
     */
    public int getHour() {
        return preferences.getInt("hour", 20);
    }

    public int getMinute() {
        return preferences.getInt("min", 0);
    }

}
