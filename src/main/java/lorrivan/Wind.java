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

    // the Beaufort number, from v = 0.836 * B^1.5 m/s
    public float getBeaufort() {
        return Math.min(12, Math.round(Math.pow(getMs() / 0.836, 2.0 / 3.0)));
    }

    public String getDirection() {
        return direction;
    }
}
