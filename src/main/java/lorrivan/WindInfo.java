package lorrivan;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike WindDetail, speed here is a MetricImperialValue, not a UnitValue.
 */
public class WindInfo {
    @SerializedName(value = "Direction")
    private WindDirection direction;
    @SerializedName(value = "Speed")
    private MetricImperialValue speed;

    public WindDirection getDirection() {
        return direction;
    }

    public MetricImperialValue getSpeed() {
        return speed;
    }
}
