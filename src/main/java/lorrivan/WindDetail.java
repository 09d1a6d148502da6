package lorrivan;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike WindInfo, speed here is a UnitValue, not a MetricImperialValue.
 */
public class WindDetail {
    @SerializedName(value = "Direction")
    private WindDirection direction;
    @SerializedName(value = "Speed")
    private UnitValue speed;

    public WindDirection getDirection() {
        return direction;
    }

    public UnitValue getSpeed() {
        return speed;
    }
}
