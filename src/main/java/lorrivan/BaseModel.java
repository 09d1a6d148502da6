/*
 * Plain Gson target with no setters; a missing "Rise" or "Set" key leaves its field null, which
 * the getters pass on.
 */
package lorrivan;

import com.google.gson.annotations.SerializedName;

/**
 * The rise and set times shared by AccuWeather's "Sun" and "Moon", as ISO date-times with their
 * UTC offset.
 */
public class BaseModel {
    @SerializedName("Rise")
    private String rise;

    @SerializedName("Set")
    private String set;

    public String getRise() {
        return rise;
    }

    public String getSet() {
        return set;
    }
}
