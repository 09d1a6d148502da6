/*
 * Immutable pair of one day's sunrise and sunset strings, set once in the constructor and returned
 * unchanged by the two getters.
 */
package lorrivan;

/**
 * Sunrise and sunset of a day, as ISO date-times ending in their UTC offset.
 */
public class SunRecord {

    private final String rise;
    private final String set;

    public SunRecord(String rise, String set) {
        this.rise = rise;
        this.set = set;
    }

    public String getRise() {
        return rise;
    }

    public String getSet() {
        return set;
    }
}
