package lorrivan;

/**
 * currently, hourly and daily all hold CurrentWeather entries. offset is a plain int read from the
 * "offset" key.
 */
public class ForecastResponse {
    @JsonName(value = "currently")
    private CurrentWeather currently;

    @JsonName(value = "hourly")
    private WeatherDataList hourly;

    @JsonName(value = "daily")
    private WeatherDataList daily;

    @JsonName(value = "offset")
    private int offset;

    // Getters
    public CurrentWeather getCurrently() { return currently; }
    public WeatherDataList getHourly() { return hourly; }
    public WeatherDataList getDaily() { return daily; }
    public int getOffset() { return offset; }
}
