/*
 * Gson wrapper that maps the "DailyForecasts" array into DaySource items, null when the key is
 * absent.
 */
package lorrivan;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DailyForecastList {

    @SerializedName(value = "DailyForecasts")
    private ArrayList<DaySource> dailyForecasts;

    public ArrayList<DaySource> getDailyForecasts() {
        return dailyForecasts;
    }
}
