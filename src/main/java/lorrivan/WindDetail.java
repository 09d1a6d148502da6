package lorrivan;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike WindInfo, speed here is a MeasureValue2, not a Measurement2.
 */
public class WindDetail {
    @SerializedName(value = "Direction")
    private WindDirection direction;
    @SerializedName(value = "Speed")
    private MeasureValue2 speed;

    public WindDirection getDirection() {
        return direction;
    }

    public MeasureValue2 getSpeed() {
        return speed;
    }
}
