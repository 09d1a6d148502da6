/*
 * Computes the moon's illuminated percentage and age in days for a Calendar's date and time, plus
 * an eight-step phase index. For illumination, the calendar becomes a Julian day. answer() then
 * derives the sun's longitude through kepler() and the local atan(), and the moon's longitude from
 * periodic terms, and stores the age in a static field. The phase index comes separately, from
 * day-of-year and epact arithmetic in internalGetPhase. Because the age is static, getPhaseAge
 * returns whatever the latest computeIllumination or setCalendar call on any instance produced, so
 * one of those must run first.
 */
package lorrivan;

import java.util.Calendar;

public class MoonPhaseCalculator {
    private static double lastPhaseAge;
    private static final int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
    private static final int[] gregorianCutover = {1582, 10, 5, 14};

    /**
     * Eight names in the order of the 0 to 7 values getPhaseIndex returns, so that value can index
     * this array directly.
     */
    private String[] phaseNames = {"New moon", "Waxing crescent", "First quarter", "Waxing gibbous",
            "Full moon", "Waning gibbous", "Last quarter", "Waning crescent"};
    private double julianDay;
    private double illumination;
    private Calendar calendar;

    public MoonPhaseCalculator(Calendar calendar) {
        // The calendar is kept by reference, so later changes the caller makes to it show up in
        // getPhaseIndex at once. julianDay and illumination change only when recomputed.
        this.calendar = calendar;
    }


    // normalize between 0 and 360
    private static double normAngle(double n) {
        // Subtracts whole turns using floor, so negative inputs also land in [0, 360): -30 gives
        // 330 and 370 gives 10.
        return (n - Math.floor(n / 360) * 360);
    }

    private static double deg2rad(double deg) {
        return (deg * (Math.PI / 180));
    }

    // Julian day number of the calendar's date and time
    private static double toJulian(Calendar calendar) {
        long year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        int seconds = calendar.get(Calendar.SECOND);

        int delta;

        // Calendar months start at 0, so this makes January 1. January and February are then
        // counted as months 13 and 14 of the previous year, so any leap day falls at the end of
        // the counted year.
        int adjustedMonth = month + 1;
        long adjustedYear;

        if (adjustedMonth <= 2) {
            adjustedYear = year - 1;
            adjustedMonth += 12;
        } else {
            adjustedYear = year;
        }

        // Gregorian correction, applied from October 1582 on
        if (year >= 1582 && (year != 1582 || month >= 9 && (month != 9 || day >= 5))) {
            int century = (int) (adjustedYear / 100);
            delta = 2 - century + century / 4;
        } else {
            delta = 0;
        }

        // Truncating casts keep whole days from the year and month terms, and the time of day adds
        // a fraction. Adjusted year 1999, adjusted month 13, day 1 at 12:00:00 gives 2452653 + 428
        // + 1 - 13 - 1524.5 + 0.5 = 2451545.0.
        return (long) ((adjustedYear + 4716) * 365.25)
                + (int) ((adjustedMonth + 1) * 30.6001) + day + delta - 1524.5
                + (seconds + (minutes + hour * 60L) * 60L) / 86400.0;
    }

    private static double rad2deg(double rad) {
        return rad * (180.0D / Math.PI);
    }

    private static boolean isLeap(int year) {
        // Divisible by 4, and not by 100 unless also by 400: 2000 is leap, 1900 is not.
        return ((year % 4 == 0)
                && ((year % 400 == 0) || (year % 100 != 0)));
    }

    private static int internalGetPhase(Calendar calendar) {
        // Indexed by the 1-based month. Each entry is the days before that month minus one, so day
        // plus offset is a zero-based day of year: March 1 gives 1 + 58 = 59 in a common year.
        int[] monthOffsets = {-1, -1, 30, 58, 89, 119, 150, 180, 211, 241, 272, 303, 333};

        int year = calendar.get(Calendar.YEAR);

        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        int hour = calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        double number = day;

        number += hour / 24;
        number += minute / 1440;
        number += second / 86400;

        // An out-of-range month falls back to index 0, which carries the same -1 offset as
        // January.
        if (month < 0 || month > 12) {
            month = 0;
        }

        number += monthOffsets[month];

        // After February, a leap year has one extra day before the month.
        if (month > 2 && isLeap(year)) {
            number += 1;
        }

        // For 2024: century 21, golden 11, and epact (121 + 20 + 6 - 5 - 3) % 30 = 19.
        int century = year / 100 + 1;
        int golden = year % 19 + 1;
        int epact = (golden * 11 + 20 + (century * 8 + 5) / 25 - 5 - (century * 3 / 4 - 12)) % 30;

        // Java's % keeps the sign of the dividend, so a negative sum leaves a non-positive
        // remainder, which is moved into 1..30 here.
        if (epact <= 0) {
            epact += 30;
        }

        if ((epact == 25 && golden > 11) || epact == 24) {
            ++epact;
        }

        // % 177 keeps the scaled sum in 0..176, / 22 splits it into steps 0..8, and & 7 folds 8
        // back to 0. With day 0 and epact 19: (19 * 6 + 11) % 177 = 125, then 125 / 22 = 5.
        return (((int) (number) + epact) * 6 + 11) % 177 / 22 & 7;
    }

    // solves Kepler's equation; takes the mean anomaly in degrees, returns the eccentric anomaly in radians
    private static double kepler(double meanAnomaly) {
        final double eccentricity = 0.016718;
        double m = deg2rad(meanAnomaly);
        double e = m;
        double delta;

        // Newton iteration on E - e sin E = M, starting from E = M. delta is that equation's
        // residual in radians, and the loop stops once its size is at most 1e-6.
        do {
            delta = e - Math.sin(e) * eccentricity - m;
            e -= delta / (1.0 - Math.cos(e) * eccentricity);
        } while (Math.abs(delta) - 1.0E-06 > 0.0);

        return e;
    }

    // illuminated percentage, negative while waning; also stores the moon's age in days
    private static double answer(double julianLocal) {
        // Days since a fixed epoch Julian day. Every angle below grows linearly with it and is
        // folded into 0..360.
        double localDay = julianLocal - 2444238.5;

        double localSunAnomaly = normAngle(normAngle(0.9856473320990837D * localDay) + 278.83354D - 282.596403D);
        double localEccentric = kepler(localSunAnomaly);
        // The half-angle tangent relation turns the eccentric anomaly into an angle, which is
        // doubled and offset to give the sun's longitude.
        double localSunLongitude = normAngle(
                rad2deg(atan(Math.sqrt(1.0340044870138985D) * Math.tan(localEccentric / 2.0D))) * 2.0D + 282.596403D);

        double localXv = normAngle(13.1763966D * localDay + 64.975464D);
        double localV = normAngle(localXv - localDay * 0.1114041D - 349.383063D);

        double localY = Math.sin(deg2rad((localXv - localSunLongitude) * 2.0D - localV)) * 1.2739D;

        double localZ = Math.sin(deg2rad(localSunAnomaly)) * 0.1858D;

        double localMm = localV + localY - localZ - Math.sin(deg2rad(localSunAnomaly)) * 0.37D;

        double localLl = localXv + localY + Math.sin(deg2rad(localMm)) * 6.2886D - localZ
                + Math.sin(deg2rad(localMm * 2.0D)) * 0.214D;

        // dlm is the corrected moon longitude minus the sun's, left unnormalized, since cosine
        // ignores whole turns. The lit fraction (1 - cos dlm) / 2 gives 50 at 90 degrees and 100
        // at 180.
        double dlm = localLl + Math.sin(deg2rad((localLl - localSunLongitude) * 2.0D)) * 0.6583D - localSunLongitude;
        double iv = (1.0D - Math.cos(deg2rad(dlm))) / 2.0D * 100.0D;

        // Beyond 180 degrees of separation the result is made negative to mark waning.
        iv = ((0.0D < normAngle(dlm) - 180.0D) ? -iv : iv);
        // Maps separation onto the cycle length in days, so 180 degrees gives about 14.77. It is
        // written to the static field and so is shared by every instance.
        lastPhaseAge = normAngle(dlm) / 360.0D * 29.53058868D;
        return iv;
    }

    private static double atan(double arc) {
        int qdrnt = 0;

        boolean complement = false;
        boolean negative = false;

        if (arc < 0.0D) {
            negative = true;
            arc = -arc;
        }

        // Above 1, it works on the reciprocal and later applies atan(x) = pi/2 - atan(1/x).
        if (arc > 1.0D) {
            complement = true;
            arc = 1 / arc;
        }

        // reduce below 15 degrees, one 30 degree step at a time
        while (arc > 0.2617993877991494D) {
            ++qdrnt;
            // Each step applies atan(x) = pi/6 + atan((x*sqrt3 - 1)/(x + sqrt3)) and counts one
            // pi/6 to add back. For 1, two steps reach about -0.268, whose arctangent of -pi/12
            // plus 2*pi/6 gives pi/4.
            arc = (arc * Math.sqrt(3.0D) - 1.0D) * (1.0D / (arc + Math.sqrt(3.0D)));
        }

        double square = arc * arc;
        // A rational approximation meant only for the small reduced range the loop leaves.
        double result = (0.55913709D / (1.4087812D + square) + 0.60310579D - square * 0.05160454D) * arc;

        for (; qdrnt > 0; qdrnt--) {
            result += Math.PI / 6.0D;
        }

        if (complement) {
            result = (Math.PI / 2.0D - result);
        }

        if (negative) {
            result = -result;
        }

        return result;
    }

    // 0 is new moon, 4 is full moon
    public int getPhaseIndex() {
        // Recomputed from the held calendar on each call and independent of computeIllumination.
        return internalGetPhase(calendar);
    }

    public double getPhaseAge() {
        // Comes from the latest answer() call by any instance, and is 0 until computeIllumination
        // or setCalendar has run.
        return lastPhaseAge;
    }

    public String getPhaseName(int phaseIndex) {
        // Accepts only 0 to 7; any other index throws ArrayIndexOutOfBoundsException.
        return phaseNames[phaseIndex];
    }

    public double computeIllumination() {
        // Refreshes julianDay and illumination and, through answer(), the shared age.
        julianDay = toJulian(calendar);
        illumination = answer(julianDay);
        return illumination;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;

        // Recomputes right away, so getPhaseAge reflects the new date even without a later
        // computeIllumination call.
        julianDay = toJulian(this.calendar);
        illumination = answer(julianDay);
    }

}
