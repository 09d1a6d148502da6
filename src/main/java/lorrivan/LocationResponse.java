package lorrivan;

/**
 * Only GeoPosition is mapped, and it is marked JsonExposed.
 */
public class LocationResponse {
    @JsonExposed
    @JsonName(value = "GeoPosition")
    private GeoPosition geoPosition;

    public GeoPosition getGeoPosition() { return geoPosition; }
}
