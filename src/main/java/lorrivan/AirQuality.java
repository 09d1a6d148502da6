/*
 * Gson model that reads the integer "aqi" field, left null when the key is absent.
 */
package lorrivan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirQuality  {
    @Expose
    @SerializedName(value = "aqi")
    private Integer aqi;

    public Integer getAqi() {
        return aqi;
    }
}
