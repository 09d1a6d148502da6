/*
 * Maps a JSON "data" array into CurrentWeather entries; ForecastResponse uses this type for both
 * its hourly and daily blocks.
 */
package lorrivan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// Container for hourly/daily arrays
public class WeatherDataList {
    @SerializedName(value = "data")
    private List<CurrentWeather> data;

    public List<CurrentWeather> getData() {
        return data;
    }
}
