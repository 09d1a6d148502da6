/*
 * Gson wrapper mapping the "data" array to ForecastItem objects, returned unchanged by getData.
 */
package lorrivan;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ForecastList{
    @SerializedName(value = "data")
    private ArrayList<ForecastItem> data;

    public ArrayList<ForecastItem> getData() {
        return data;
    }

}
