package lorrivan;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DailyForecastList {

    @SerializedName(value = "DailyForecasts")
    private ArrayList<DailyForecast2> dailyForecasts;

    /**
     * Returns the stored list itself; its entries come from "DailyForecasts".
     */
    public ArrayList<DailyForecast2> getDailyForecasts() {
        return dailyForecasts;
    }
}
