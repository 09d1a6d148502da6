package lorrivan;

/**
 * The payload nests the AirQuality object under the "data" key.
 */
public class AirQualityResponse {
    @JsonName(value = "data")
    private AirQuality data;

    public AirQuality getData() {
        return data;
    }
}
