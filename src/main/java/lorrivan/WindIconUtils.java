/*
 * Holds weather display helpers. One checks a language code against a fixed list of Dark Sky
 * language codes. One turns a wind bearing in degrees into one of 16 compass labels. Two handle
 * icon names: a case-insensitive check against IconNames.ICONS, and a mapping from a fixed set of
 * icon names to integer codes. The methods are independent static functions with no shared mutable
 * state.
 */
package lorrivan;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class WindIconUtils {
    // the language codes Dark Sky's "lang" parameter accepts
    private static final List<String> DARK_SKY_LANGUAGES = Arrays.asList(
            "ar", "az", "be", "bg", "bn", "bs", "ca", "cs", "da", "de", "el", "en", "eo", "es", "et",
            "fi", "fr", "he", "hi", "hr", "hu", "id", "is", "it", "ja", "ka", "kn", "ko", "kw", "lv",
            "ml", "mr", "nb", "nl", "no", "pa", "pl", "pt", "ro", "ru", "sk", "sl", "sr", "sv", "ta",
            "te", "tet", "tr", "uk", "ur", "x-pig-latin", "zh", "zh-tw");

    /**
     * Whether Dark Sky takes this language code as it is; "en-us" is not one of them.
     */
    public static boolean isSupportedLanguage(String code) {
        // List.contains uses exact, case-sensitive matching, so "zh-tw" passes but "zh-TW" and
        // "en-us" do not.
        return DARK_SKY_LANGUAGES.contains(code);
    }

    /**
     * Splits the circle into 22.5-degree sectors centered on each compass point; NNE, for example,
     * is centered on 22.5, covering 11.25 up to but not including 33.75. Each lower bound is
     * inclusive, so 200.0 falls in 191.25–213.75 and returns "SSW".
     */
    public static String getWindDirection(double bearing) {
        if (bearing >= 11.25 && bearing < 33.75) {
            return "NNE";
        }

        if (bearing >= 33.75 && bearing < 56.25) {
            return "NE";
        }

        if (bearing >= 56.25 && bearing < 78.75) {
            return "ENE";
        }

        if (bearing >= 78.75 && bearing < 101.25) {
            return "E";
        }

        if (bearing >= 101.25 && bearing < 123.75) {
            return "ESE";
        }

        if (bearing >= 123.75 && bearing < 146.25) {
            return "SE";
        }

        if (bearing >= 146.25 && bearing < 168.75) {
            return "SSE";
        }

        if (bearing >= 168.75 && bearing < 191.25) {
            return "S";
        }

        if (bearing >= 191.25 && bearing < 213.75) {
            return "SSW";
        }

        if (bearing >= 213.75 && bearing < 236.25) {
            return "SW";
        }

        if (bearing >= 236.25 && bearing < 258.75) {
            return "WSW";
        }

        if (bearing >= 258.75 && bearing < 281.25) {
            return "W";
        }

        if (bearing >= 281.25 && bearing < 303.75) {
            return "WNW";
        }

        if (bearing >= 303.75 && bearing < 326.25) {
            return "NW";
        }

        if (bearing >= 326.25 && bearing < 348.75) {
            return "NNW";
        }

        // North is the fallback rather than a range check. It covers 348.75 to 360 and 0 to 11.25,
        // and also any bearing outside 0–360 or NaN, since those fail every check above.
        return "N";
    }

    /**
     * Null and empty input return false before the loop runs.
     */
    public static boolean isKnownIcon(String icon) {
        if (TextUtils.isEmpty(icon)) {
            return false;
        }

        // Matching ignores case, so "Rain" counts as known here even though getIconCode does not
        // map it.
        for (String item : IconNames.ICONS) {
            if (item.equalsIgnoreCase(icon)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The switch is case-sensitive and needs a non-null icon, because switching on a null String
     * throws a NullPointerException.
     */
    public static int getIconCode(String icon) {
        switch (icon) {
            case "clear-day":
                return 1;
            case "clear-night":
                return 33;
            case "partly-cloudy-day":
                return 3;
            case "partly-cloudy-night":
                return 35;
            case "cloudy":
                return 7;
            case "rain":
                return 18;
            case "snow":
                return 22;
            case "sleet":
                return 25;
            case "hail":
                return 24;
            case "thunderstorm":
                return 15;
        }

        // Any name not listed above, including differently cased ones, gets 1, the same code as
        // "clear-day".
        return 1;
    }

}
