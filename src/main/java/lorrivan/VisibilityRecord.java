/*
 * Stores kilometres and derives miles on read by dividing by 1.609344 km per mile; for example
 * 16.09344 km gives 10 miles.
 */
package lorrivan;

/**
 * A visibility distance in kilometres or miles.
 */
public class VisibilityRecord {

    private final float kilometers;

    public VisibilityRecord(float kilometers) {
        this.kilometers = kilometers;
    }

    // kilometres (the name the details section uses)
    public float getKmh() {
        return kilometers;
    }

    public float getMiles() {
        return kilometers / 1.609344f;
    }
}
