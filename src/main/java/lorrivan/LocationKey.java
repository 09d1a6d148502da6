package lorrivan;

/**
 * Holds the "Key" value; no setter is provided.
 */
public class LocationKey {
    @JsonName(value = "Key")
    private String key;

    public String getKey() { return key; }
}
