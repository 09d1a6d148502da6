package lorrivan;

/**
 * Unlike WindDetail, speed here is a Measurement2, not a MeasureValue2.
 */
public class WindInfo {
    @JsonName(value = "Direction")
    private WindDirection direction;
    @JsonName(value = "Speed")
    private Measurement2 speed;

    public WindDirection getDirection() {
        return direction;
    }

    public Measurement2 getSpeed() {
        return speed;
    }
}
