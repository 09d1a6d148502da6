/*
 * Reads the location identifier from the JSON "Key" field.
 */
package lorrivan;

import com.google.gson.annotations.SerializedName;

public class LocationKey {
    @SerializedName(value = "Key")
    private String key;

    public String getKey() { return key; }
}
