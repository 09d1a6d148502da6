package lorrivan;

/**
 * Keys are capitalised, as in "WeatherText" and "RealFeelTemperature". Only the JsonName values
 * must match the payload, not the Java field names.
 */
public class CurrentConditions {
    @JsonName(value = "WeatherText")
    private String weatherText;

    @JsonName(value = "WeatherIcon")
    private int weatherIcon;

    @JsonName(value = "Temperature")
    private Measurement2 temperature;

    @JsonName(value = "RealFeelTemperature")
    private Measurement2 realFeelTemperature;

    /**
     * Held as a plain float, unlike the Measurement2 readings around it, so it carries no unit.
     */
    @JsonName(value = "RelativeHumidity")
    private float relativeHumidity;

    @JsonName(value = "DewPoint")
    private Measurement2 dewPoint;

    @JsonName(value = "Wind")
    private WindInfo wind;

    @JsonName(value = "UVIndex")
    private int uvIndex;

    @JsonName(value = "Visibility")
    private Measurement2 visibility;

    @JsonName(value = "Pressure")
    private Measurement2 pressure;

    // Getters
    public String getWeatherText() { return weatherText; }
    public int getWeatherIcon() { return weatherIcon; }
    public Measurement2 getTemperature() { return temperature; }
    public Measurement2 getRealFeelTemperature() { return realFeelTemperature; }
    public float getRelativeHumidity() { return relativeHumidity; }
    public Measurement2 getDewPoint() { return dewPoint; }
    public WindInfo getWind() { return wind; }
    public int getUvIndex() { return uvIndex; }
    public Measurement2 getVisibility() { return visibility; }
    public Measurement2 getPressure() { return pressure; }
}
