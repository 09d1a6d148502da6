package lorrivan;

/**
 * Both bounds use MeasureValue2, read from "Minimum" and "Maximum".
 */
public class TemperatureRange {
    @JsonName(value = "Minimum")
    private MeasureValue2 minimum;

    @JsonName(value = "Maximum")
    private MeasureValue2 maximum;

    public MeasureValue2 getMinimum() {
        return minimum;
    }

    public MeasureValue2 getMaximum() {
        return maximum;
    }
}
