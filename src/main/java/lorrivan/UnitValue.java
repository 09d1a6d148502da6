/*
 * Gson target that keeps only the JSON "Value" number of a reading; an absent key leaves it 0.
 */
package lorrivan;

import com.google.gson.annotations.SerializedName;

/**
 * An AccuWeather value ("Value", with its "Unit").
 */
public class UnitValue {
    @SerializedName("Value")
    private double value;

    public double getValue() {
        return value;
    }
}
