/*
 * Gson fills the Day or Night block of a daily item, and the getters return the icon code, its
 * short and long phrase, and two probabilities as parsed.
 */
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

    /**
     * PrecipitationProbability and RainProbability are separate keys, and an absent one reads as
     * 0, not as unknown.
     */
    @SerializedName("PrecipitationProbability")
    private int precipitationProbability;

    @SerializedName("RainProbability")
    private int rainProbability;

    public String getLongPhrase() {
        return longPhrase;
    }

    public int getPrecipitationProbability() {
        return precipitationProbability;
    }

    public int getRainProbability() {
        return rainProbability;
    }

    public int getIcon() {
        return icon;
    }

    public String getIconPhrase() {
        return iconPhrase;
    }
}
