/*
 * Gson model extending BaseModel that reads the moon's "Phase" as text and its "Age" as an int.
 */
package lorrivan;

import com.google.gson.annotations.SerializedName;

public class MoonInfo extends BaseModel {
    @SerializedName(value = "Phase")
    private String phase;
    @SerializedName(value = "Age")
    private int age;

    public String getPhase() {
        return phase;
    }

    public int getAge() {
        return age;
    }
}
