/*
 * Gson fills one language entry from the lowercase "code" and "name" keys, and the getters return
 * them unchanged.
 */
package lorrivan;

import com.google.gson.annotations.SerializedName;

/**
 * One language of assets/lang.json: the code sent to the weather servers and its shown name.
 */
public class ForecastItem {
    @SerializedName(value = "code")
    private String code;

    @SerializedName(value = "name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
