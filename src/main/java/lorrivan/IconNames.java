/*
 * The thirteen icon name strings Dark Sky can send, kept in one shared static array.
 */
package lorrivan;

/**
 * The icon names Dark Sky sends.
 */
public class IconNames {
    public static final String[] ICONS = {
            "clear-day", "clear-night", "rain", "snow", "sleet", "wind", "fog", "cloudy",
            "partly-cloudy-day", "partly-cloudy-night", "hail", "thunderstorm", "tornado"
    };
}
