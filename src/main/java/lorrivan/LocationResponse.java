package lorrivan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only GeoPosition is mapped, and it is marked Expose.
 */
public class LocationResponse {
    @Expose
    @SerializedName(value = "GeoPosition")
    private GeoPosition geoPosition;

    public GeoPosition getLocation() { return geoPosition; }
}
