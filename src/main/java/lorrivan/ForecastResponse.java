/*
 * Top-level Gson model of a forecast payload. "currently" holds one CurrentWeather, while "hourly"
 * and "daily" both use WeatherDataList, so their entries are CurrentWeather too; "offset" is read
 * as an int.
 */
package lorrivan;

import com.google.gson.annotations.SerializedName;

public class ForecastResponse {
    @SerializedName(value = "currently")
    private CurrentWeather currently;

    @SerializedName(value = "hourly")
    private WeatherDataList hourly;

    @SerializedName(value = "daily")
    private WeatherDataList daily;

    @SerializedName(value = "offset")
    private int offset;

    // Getters
    public CurrentWeather getCurrently() { return currently; }
    public WeatherDataList getHourly() { return hourly; }
    public WeatherDataList getDaily() { return daily; }
    public int getOffset() { return offset; }
}
