package lorrivan;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike WindDetail, speed here is a Measurement2, not a MeasureValue2.
 */
public class WindInfo {
    @SerializedName(value = "Direction")
    private WindDirection direction;
    @SerializedName(value = "Speed")
    private Measurement2 speed;

    public WindDirection getDirection() {
        return direction;
    }

    public Measurement2 getSpeed() {
        return speed;
    }
}
