package lorrivan;

/**
 * Unlike WindInfo, speed here is a MeasureValue2, not a Measurement2.
 */
public class WindDetail {
    @JsonName(value = "Direction")
    private WindDirection direction;
    @JsonName(value = "Speed")
    private MeasureValue2 speed;

    public WindDirection getDirection() {
        return direction;
    }

    public MeasureValue2 getSpeed() {
        return speed;
    }
}
