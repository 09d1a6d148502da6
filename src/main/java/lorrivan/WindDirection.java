/*
 * Gson target holding only the "Localized" text of a direction object; it stays null when the JSON
 * lacks that key.
 */
package lorrivan;

import com.google.gson.annotations.SerializedName;

/**
 * An AccuWeather wind direction.
 */
public class WindDirection {
    @SerializedName("Localized")
    private String localized;

    // the compass direction in the requested language, e.g. "NNE"
    public String getLocalized() {
        return localized;
    }
}
