package lorrivan;

public class AirQuality  {
    @JsonExposed
    @JsonName(value = "aqi")
    private Integer aqi;

    /**
     * The field is a boxed Integer, so this can return null. Unbox with care.
     */
    public Integer getAqi() {
        return aqi;
    }
}
