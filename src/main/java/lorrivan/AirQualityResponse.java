/*
 * Gson wrapper whose "data" object is parsed into an AirQuality and read through getData.
 */
package lorrivan;

import com.google.gson.annotations.SerializedName;

public class AirQualityResponse {
    @SerializedName(value = "data")
    private AirQuality data;

    public AirQuality getData() {
        return data;
    }
}
