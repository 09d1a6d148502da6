/*
 * Maps an integer AQI reading onto one of six bands, using the same cut points in each method: at
 * most 50, 100, 150, 200 and 300, and anything above 300. Each method returns something different
 * for the band: a color resource ID, a short level label, or a longer description. The labels and
 * descriptions are read from the given Context's string resources.
 */
package lorrivan;

import android.content.Context;

import com.weather.realtimeforecast.accuracy.R;

public class AqiUtils {
    /**
     * Returns a color resource ID, not a resolved color, so the caller must resolve it. For
     * example, 120 fails the 50 and 100 checks and matches 150, giving aqi_3.
     */
    public static int getAqiColor(int aqi) {
        if (aqi <= 50) {
            return R.color.aqi_1;
        }

        if (aqi <= 100) {
            return R.color.aqi_2;
        }

        if (aqi <= 150) {
            return R.color.aqi_3;
        }

        if (aqi <= 200) {
            return R.color.aqi_4;
        }

        if (aqi <= 300) {
            return R.color.aqi_5;
        }

        // Every value above 300 ends up here, including values past 500, as do any values not
        // caught by the checks above.
        return R.color.aqi_6;
    }

    /**
     * Uses the same bands as getAqiColor, so for any given AQI the label matches the color.
     * Negative values fall into the first band.
     */
    public static String getAqiLevelText(Context context, int aqi) {
        if (aqi <= 50) {
            return context.getString(R.string.aiq_0_50);
        }

        if (aqi <= 100) {
            return context.getString(R.string.aiq_51_100);
        }

        if (aqi <= 150) {
            return context.getString(R.string.aiq_101_150);
        }

        if (aqi <= 200) {
            return context.getString(R.string.aiq_151_200);
        }

        if (aqi <= 300) {
            return context.getString(R.string.aiq_201_300);
        }

        return context.getString(R.string.aiq_301_500);
    }

    /**
     * The bands match getAqiLevelText one for one, so 301 and 999 both get the 301–500
     * description.
     */
    public static String getAqiDescriptionText(Context context, int aqi) {
        if (aqi <= 50) {
            return context.getString(R.string.aiq_0_50_des);
        }

        if (aqi <= 100) {
            return context.getString(R.string.aiq_51_100_des);
        }

        if (aqi <= 150) {
            return context.getString(R.string.aiq_101_150_des);
        }

        if (aqi <= 200) {
            return context.getString(R.string.aiq_151_200_des);
        }

        if (aqi <= 300) {
            return context.getString(R.string.aiq_201_300_des);
        }

        return context.getString(R.string.aiq_301_500_des);
    }
}
