package lorrivan;

import com.google.gson.annotations.SerializedName;

/**
 * Both bounds use MeasureValue2, read from "Minimum" and "Maximum".
 */
public class TemperatureRange {
    @SerializedName(value = "Minimum")
    private MeasureValue2 minimum;

    @SerializedName(value = "Maximum")
    private MeasureValue2 maximum;

    public MeasureValue2 getMinimum() {
        return minimum;
    }

    public MeasureValue2 getMaximum() {
        return maximum;
    }
}
