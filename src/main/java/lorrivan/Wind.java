/*
 * Holds one speed in km/h and derives the other units on each read: miles divide by 1.609344, m/s
 * by 3.6, knots by 1.852, and ft/s go through m/s; for example 36 km/h gives 10 m/s and about 32.8
 * ft/s.
 */
package lorrivan;

/**
 * A wind speed in the units the screens offer, and its direction text.
 */
public class Wind {

    private final float kmh;
    private final String direction;

    public Wind(float kmh, String direction) {
        this.kmh = kmh;
        this.direction = direction;
    }

    public float getKmh() {
        return kmh;
    }

    public float getMph() {
        return kmh / 1.609344f;
    }

    // metres per second
    public float getMs() {
        return kmh / 3.6f;
    }

    // knots (nautical miles per hour)
    public float getKnots() {
        return kmh / 1.852f;
    }

    // feet per second
    public float getFts() {
        return getMs() / 0.3048f;
    }

    public String getDirection() {
        return direction;
    }
}
