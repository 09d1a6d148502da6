package lorrivan;

import com.google.gson.annotations.SerializedName;

/**
 * The "Day" or "Night" part of an AccuWeather daily forecast item.
 */
public class EntrySource {
    @SerializedName("Icon")
    private int icon;

    @SerializedName("IconPhrase")
    private String iconPhrase;

    @SerializedName("LongPhrase")
    private String longPhrase;

    @SerializedName("PrecipitationProbability")
    private int precipitationProbability;

    @SerializedName("RainProbability")
    private int rainProbability;

    public String a() {
        return longPhrase;
    }

    public int b() {
        return precipitationProbability;
    }

    public int c() {
        return rainProbability;
    }

    public int d() {
        return icon;
    }

    public String e() {
        return iconPhrase;
    }
}
