/*
 * Parses the UTC offset at the end of ISO-style date-time strings, and formats current or parsed
 * times with Joda-Time patterns or joda-time-android's DateUtils. Offset-aware methods turn the
 * parsed offset into a fixed DateTimeZone, so a time is shown in the offset written in its own
 * string rather than the device's zone. Nothing is shared between calls; each method parses its
 * input or reads the clock itself.
 */
package lorrivan;

import android.content.Context;
import android.text.format.DateUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeFormatter {
    public static int parseUtcOffsetMillis(String dateTimeString) {
        String offsetInfo = null;
        String sign = null;
        int hours = 0;
        int minutes = 0;

        // 提取时区偏移量
        Pattern pattern = Pattern.compile("(?:[+-]\\d{2}:\\d{2}|Z)$");
        Matcher matcher = pattern.matcher(dateTimeString);
        if (matcher.find()) {
            offsetInfo = matcher.group();
        }

        // "Z" stands for UTC and has no hours or minutes to read
        if (offsetInfo != null && !offsetInfo.equals("Z")) {

            // The offset is fixed width: index 0 is the sign, 1..2 the hours, 3 the colon and 4..5
            // the minutes.
            sign = offsetInfo.substring(0, 1);
            hours = Integer.valueOf(offsetInfo.substring(1, 3));
            minutes = Integer.valueOf(offsetInfo.substring(4, 6));

            // 计算毫秒数
            int milliseconds = hours * 60 * 60 * 1000 + minutes * 60 * 1000;
            if (!sign.equals("+")) {
                milliseconds *= -1;
            }
            return milliseconds;
        }
        // Reached for Z and for strings with no trailing offset, both treated as UTC.
        return 0;
    }

    public static String formatTimeOfDay(int utcOffset) {
        // Shows the current instant at a fixed offset: at 12:00 UTC, an offset of 19,800,000 gives
        // "17:30".
        DateTime now = DateTime.now().withZone(DateTimeZone.forOffsetMillis(utcOffset));
        DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm");
        return formatter.print(now);
    }

    public static String formatTimeWithContext(Context context, int utcOffset) {
        DateTime now = DateTime.now().withZone(DateTimeZone.forOffsetMillis(utcOffset));
        return net.danlew.android.joda.DateUtils.formatDateTime(context, now, DateUtils.FORMAT_SHOW_DATE);
    }

    public static String formatDateTime(Context context, String dateTime) {
        DateTime now = DateTime.parse(dateTime);
        return net.danlew.android.joda.DateUtils.formatDateTime(context, now, DateUtils.FORMAT_NUMERIC_DATE);
    }

    public static String formatTimeInZone(Context context, boolean use12Hour, DateTimeZone zone) {
        DateTime now = DateTime.now();
        DateTimeFormatter formatter;

        if (!use12Hour) {
            // 24小时制
            formatter = DateTimeFormat.forPattern("HH:mm");
            // A null zone leaves the time in the default zone that DateTime.now() uses.
            if (zone == null) {
                return now.toString(formatter);
            } else {
                now = now.withZone(zone);
                return now.toString(formatter);
            }
        } else {
            // 12小时制
            formatter = DateTimeFormat.forPattern("hh:mm a");
            if (zone == null) {
                return now.toString(formatter);
            } else {
                now = now.withZone(zone);
                return now.toString(formatter);
            }
        }
    }

    public static String formatOffsetTime(String dateTimeString, boolean use12Hour) {
        int offset = parseUtcOffsetMillis(dateTimeString);
        DateTimeZone zone = DateTimeZone.forOffsetMillis(offset);
        // new DateTime(String) converts into the default zone, so withZone moves the time back to
        // the string's own offset before formatting.
        DateTime now = new DateTime(dateTimeString).withZone(zone);
        // The 12-hour pattern shows only the hour and marker, so 17:30 prints as "5 PM".
        String pattern = use12Hour ? "h a" : "HH:mm";
        DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
        return formatter.print(now);
    }

    public static String formatTimeString(Context context, String dateTimeString) {
        // DateTime.parse keeps the offset written in the string, so the date shown is the one in
        // that offset.
        DateTime now = DateTime.parse(dateTimeString);
        return net.danlew.android.joda.DateUtils.formatDateTime(context, now, DateUtils.FORMAT_SHOW_DATE);
    }

    public static String formatUtcOffsetTime(String dateTimeString) {
        int offset = parseUtcOffsetMillis(dateTimeString);
        DateTimeZone zone = DateTimeZone.forOffsetMillis(offset);
        DateTime now = new DateTime(dateTimeString).withZone(zone);
        DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm");
        return formatter.print(now);
    }

    public static String formatDateOrDash(Context context, String dateTimeString) {
        if (dateTimeString != null) {
            DateTime date = DateTime.parse(dateTimeString);
            return net.danlew.android.joda.DateUtils.formatDateTime(context, date,
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY);
        } else {
            // A null string gives the placeholder "--" instead of being parsed.
            return "--";
        }
    }

    public static String formatWeekday(String dateTimeString) {
        DateTime now = DateTime.parse(dateTimeString);
        // "EEE" gives the locale's short weekday name, such as "Mon".
        DateTimeFormatter formatter = DateTimeFormat.forPattern("EEE");
        return formatter.print(now);
    }

    public static boolean isToday(String dateTimeString) {
        DateTime date = DateTime.parse(dateTimeString);
        return net.danlew.android.joda.DateUtils.isToday(date);
    }
}
