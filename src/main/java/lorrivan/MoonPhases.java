/*
 * Finds the next new and full moon by stepping forward from now one day at a time. It keeps the
 * day whose MoonPhaseCalculator age is closest to a target, then formats that date with
 * joda-time-android's DateUtils. Both searches scan today plus the 29 following days. Each returns
 * a fresh Calendar for now moved by the winning day count, so the time of day is the current one.
 * A separate helper resolves a moon image resource by age.
 */
package lorrivan;

import android.content.Context;
import android.text.format.DateUtils;

import org.joda.time.DateTime;

import java.util.Calendar;

public class MoonPhases {
    private static final double SYNODIC_MONTH = 29.530588853D;

    /**
     * Looks up a drawable named moon followed by the age, such as moon12 for 12. getIdentifier
     * returns 0 when no such resource exists, and -1 means the lookup threw.
     */
    public static int getMoonDrawableId(Context context, int moonAge) {
        int returnVal;

        try {
            String uri = "moon" + moonAge;
            returnVal = context.getResources()
                    .getIdentifier(uri, "drawable", context.getPackageName());
        } catch (Exception e) {
            returnVal = -1;
        }

        return returnVal;
    }

    public static String getNextNewMoonDate(Context context) {
        Calendar c = findNextNewMoon();
        DateTime dateTime = new DateTime(c);
        return net.danlew.android.joda.DateUtils.formatDateTime(context, dateTime, DateUtils.FORMAT_SHOW_DATE);
    }

    private static Calendar findNextNewMoon() {
        int day = 0;
        double diff;
        Calendar calendar = Calendar.getInstance();
        MoonPhaseCalculator calc = new MoonPhaseCalculator(calendar);
        double minDiff;
        Calendar search = Calendar.getInstance();

        calc.computeIllumination();
        double age = calc.getPhaseAge();

        // Distance is to the full cycle length, so a day just before the age resets scores best. A
        // day just past the reset, with age near 0, counts as about 29.5 days away.
        diff = Math.abs(age - SYNODIC_MONTH);
        minDiff = diff;

        for (int i = 0; i < 29; i++) {

            // Advances the same Calendar the calculator holds, and setCalendar then recomputes the
            // age for the new date.
            calendar.add(Calendar.DAY_OF_WEEK, 1);
            calc.setCalendar(calendar);

            calc.computeIllumination();
            age = calc.getPhaseAge();
            diff = Math.abs(age - SYNODIC_MONTH);

            if (diff < minDiff) {
                minDiff = diff;
                // Strict less-than keeps the earliest day on ties, and day stays 0 if today is
                // closest.
                day = i + 1;
            }
        }

        search.add(Calendar.DAY_OF_WEEK, day);

        return search;
    }

    public static String getNextFullMoonDate(Context context) {
        Calendar c = findNextFullMoon();
        DateTime dateTime = new DateTime(c);
        return net.danlew.android.joda.DateUtils.formatDateTime(context, dateTime, DateUtils.FORMAT_SHOW_DATE);
    }

    private static Calendar findNextFullMoon() {
        // The target age is half the cycle, about 14.77 days.
        final double HALF_MOON_DAYS = SYNODIC_MONTH / 2.0D;

        int day = 0;
        double diff;
        Calendar calendar = Calendar.getInstance();
        MoonPhaseCalculator calc = new MoonPhaseCalculator(calendar);
        double minDiff;
        Calendar search = Calendar.getInstance();

        calc.computeIllumination();
        double age = calc.getPhaseAge();

        diff = Math.abs(age - HALF_MOON_DAYS);
        minDiff = diff;

        for (int i = 0; i < 29; i++) {

            calendar.add(Calendar.DAY_OF_WEEK, 1);
            calc.setCalendar(calendar);

            calc.computeIllumination();
            age = calc.getPhaseAge();
            diff = Math.abs(age - HALF_MOON_DAYS);

            if (diff < minDiff) {
                minDiff = diff;
                day = i + 1;
            }
        }

        search.add(Calendar.DAY_OF_WEEK, day);

        return search;
    }
}
