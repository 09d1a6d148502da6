/*
 * Gson fills a location's Latitude and Longitude from the JSON, and a key missing from the JSON
 * leaves 0.0.
 */
package lorrivan;

import com.google.gson.annotations.SerializedName;

/**
 * AccuWeather's "GeoPosition" of a location.
 */
public class GeoPosition {
    @SerializedName("Latitude")
    private double latitude;

    @SerializedName("Longitude")
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
