/*
 * Pins down two groups of rules with fixed and current dates. TimeFormatter must read the UTC
 * offset from the tail of an ISO time string and show hours and weekdays in the string's own
 * offset. The moon code must give the right illumination, age and phase index on known dates. It
 * must also name the next full and new moon days at the matching age. Robolectric supplies the
 * Context that DateUtils and MoonPhases need.
 */
package lorrivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.format.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/** The time-offset rules of TimeFormatter and the moon rules of the moon section. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimeAndMoonTest {
    /**
     * Mean length of the moon's cycle in days; half of it, about 14.77, is the age at full moon.
     */
    private static final double SYNODIC_MONTH = 29.530588853D;

    @Test
    public void offsetIsReadFromTheEndOfTheString() {
        // For -05:30 the expected value is -(18000000 + 1800000) = -19800000 ms, so minutes count
        // and the sign applies to them too; a trailing Z or no offset at all gives 0.
        assertEquals(-(5 * 3600000 + 30 * 60000), TimeFormatter.parseUtcOffsetMillis("2026-12-16T07:00:00-05:30"));
        assertEquals(7 * 3600000, TimeFormatter.parseUtcOffsetMillis("2026-12-16T07:00:00+07:00"));
        assertEquals(0, TimeFormatter.parseUtcOffsetMillis("2026-12-16T07:00:00Z"));
        assertEquals(0, TimeFormatter.parseUtcOffsetMillis("2026-12-16T07:00:00"));
    }

    @Test
    public void timesAreShownInTheStringsOwnOffset() {
        assertEquals("15:30", TimeFormatter.formatOffsetTime("2026-12-16T15:30:00+07:00", false));
        // In 12-hour form 15:30 loses its minutes: the expected text is 3 PM, not 3:30 PM.
        assertEquals("3 PM", TimeFormatter.formatOffsetTime("2026-12-16T15:30:00+07:00", true));
        // The expected text keeps the string's own wall time, 06:05, unshifted by the -08:00
        // offset.
        assertEquals("06:05", TimeFormatter.formatUtcOffsetTime("2026-12-16T06:05:00-08:00"));
        assertEquals("Wed", TimeFormatter.formatWeekday("2026-12-16T12:00:00+00:00"));
    }

    @Test
    public void phaseOfKnownDates() {
        // Full moon of 25 January 2024 at 17:54 UTC, new moon of 11 January 2024 at 11:57 UTC.
        MoonPhaseCalculator full = new MoonPhaseCalculator(utc(2024, Calendar.JANUARY, 25, 18));
        // Math.abs lets the illumination come back signed; only its size is checked, above 97 near
        // full and under 3 near new.
        assertTrue(Math.abs(full.computeIllumination()) > 97);
        // At 18:00 the full moon is only minutes old, so the age must be within 0.6 day of half a
        // cycle; index 4 is full and 0 is new in this calculator.
        assertEquals(14.77, full.getPhaseAge(), 0.6);
        assertEquals(4, full.getPhaseIndex());

        MoonPhaseCalculator fresh = new MoonPhaseCalculator(utc(2024, Calendar.JANUARY, 11, 12));
        assertTrue(Math.abs(fresh.computeIllumination()) < 3);
        assertEquals(0, fresh.getPhaseIndex());
    }

    @Test
    public void nextFullAndNewMoonAreWithinACycleAtTheRightAge() {
        Context context = RuntimeEnvironment.getApplication();
        // The shown day can be up to a day from the exact full moon, hence the tolerance of 1.0
        // around 14.77.
        assertEquals(SYNODIC_MONTH / 2, ageOnShownDay(context, MoonPhases.getNextFullMoonDate(context)), 1.0);
        double newAge = ageOnShownDay(context, MoonPhases.getNextNewMoonDate(context));
        // A new moon's age sits just above 0 or wraps to just under 29.53, so both ends of the
        // cycle are accepted.
        assertTrue(newAge > SYNODIC_MONTH - 1.0 || newAge < 1.0);
    }

    /** The moon age on the one day of the next 30 whose formatted date the screen shows. */
    private static double ageOnShownDay(Context context, String shown) {
        List<Double> ages = new ArrayList<>();
        for (int day = 0; day < 30; day++) {
            // Each day keeps the current time of day rather than midnight, so the ages are taken
            // at the hour the test runs.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, day);
            if (DateUtils.formatDateTime(context, calendar.getTimeInMillis(), DateUtils.FORMAT_SHOW_DATE).equals(shown)) {
                MoonPhaseCalculator calc = new MoonPhaseCalculator(calendar);
                // As in phaseOfKnownDates, the age is read only after computeIllumination has run.
                calc.computeIllumination();
                ages.add(calc.getPhaseAge());
            }
        }
        // Exactly one of the 30 days must format to the shown text; none means the date is further
        // off or formatted another way.
        assertEquals("shown date " + shown, 1, ages.size());
        return ages.get(0);
    }

    private static Calendar utc(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() drops the minutes, seconds and milliseconds that getInstance filled in from now,
        // so the calendar holds exactly the hour given.
        calendar.clear();
        calendar.set(year, month, day, hour, 0);
        return calendar;
    }
}
