package lorrivan;

import com.google.gson.annotations.SerializedName;

/**
 * Both bounds use UnitValue, read from "Minimum" and "Maximum".
 */
public class TemperatureRange {
    @SerializedName(value = "Minimum")
    private UnitValue minimum;

    @SerializedName(value = "Maximum")
    private UnitValue maximum;

    public UnitValue getMinimum() {
        return minimum;
    }

    public UnitValue getMaximum() {
        return maximum;
    }
}
