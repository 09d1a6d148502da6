/*
 * Reduces an icon code to one of seven kinds in getKind, then picks drawables by that kind, so the
 * icon and background methods always agree on a code. Adding a kind means a new constant, a case
 * in getKind and a case in each drawable switch. The two map URLs come from one template filled by
 * mapUrl with the coordinates and an overlay name. Every member is static and no state is kept.
 */
package lorrivan;

import android.content.Context;

import com.weather.realtimeforecast.accuracy.R;

/**
 * Maps AccuWeather icon codes (1-44) onto seven kinds of weather (sun, cloud, rain, snow, storm,
 * fog, night) and each kind onto its drawables, and builds the map URLs of the radar and wind views.
 * Dark Sky icon names reach here already turned into AccuWeather codes by WindIconUtils.getIconCode.
 */
public class WeatherIconMapper {
    /**
     * Kind labels returned by getKind and switched on by the drawable methods; their values only
     * need to stay distinct.
     */
    static final int SUN = 0;
    static final int CLOUD = 1;
    static final int RAIN = 2;
    static final int SNOW = 3;
    static final int STORM = 4;
    static final int FOG = 5;
    static final int NIGHT = 6;

    /**
     * Template with five %s slots, in order: centre latitude, centre longitude, overlay, then
     * detail latitude and detail longitude; mapUrl must pass its arguments in that order.
     */
    private static final String MAP_URL = "https://embed.windy.com/embed2.html?lat=%s&lon=%s&zoom=5"
            + "&level=surface&overlay=%s&menu=&message=&marker=&calendar=&pressure=&type=map"
            + "&location=coordinates&detail=&detailLat=%s&detailLon=%s&metricWind=default"
            + "&metricTemp=default&radarRange=-1";

    /**
     * The kind of weather of an AccuWeather icon code. Codes the service does not use (9, 10, 27,
     * 28) and codes out of range count as cloud.
     */
    static int getKind(int code) {
        // Several codes share a branch by falling through empty cases, so moving a case label
        // moves that code to another kind; code 40 falls through to the rain branch, while 38
        // matches no case and lands in default as cloud.
        switch (code) {
            case 1: // sunny
            case 2: // mostly sunny
            case 3: // partly sunny
            case 4: // intermittent clouds
            case 5: // hazy sunshine
            case 30: // hot
                return SUN;
            case 11: // fog
                return FOG;
            case 12: // showers
            case 13: // mostly cloudy with showers
            case 14: // partly sunny with showers
            case 18: // rain
            case 26: // freezing rain
            case 39: // night showers
            case 40:
                return RAIN;
            case 15: // thunderstorms
            case 16:
            case 17:
            case 41: // night thunderstorms
            case 42:
                return STORM;
            case 19: // flurries
            case 20:
            case 21:
            case 22: // snow
            case 23:
            case 24: // ice
            case 25: // sleet
            case 29: // rain and snow
            case 31: // cold
            case 43: // night flurries
            case 44: // night snow
                return SNOW;
            case 33: // clear (night)
            case 34: // mostly clear
            case 35: // partly cloudy
            case 36: // intermittent clouds
            case 37: // hazy moonlight
                return NIGHT;
            default: // 6-8 cloudy, dreary; 32 windy; 38 mostly cloudy (night); unknown
                return CLOUD;
        }
    }

    /**
     * The icon of a weather code: the animated GIF form when animated is true (for GifImageView),
     * else the static image, which RemoteViews can show.
     */
    public static int getIconResource(Context context, int code, boolean animated) {
        // Going through getKind first means any unmapped or out-of-range code still yields a
        // drawable, the cloud one, rather than failing.
        switch (getKind(code)) {
            case SUN:
                return animated ? R.drawable.gif_weather_sun : R.drawable.ic_weather_sun;
            case RAIN:
                return animated ? R.drawable.gif_weather_rain : R.drawable.ic_weather_rain;
            case SNOW:
                return animated ? R.drawable.gif_weather_snow : R.drawable.ic_weather_snow;
            case STORM:
                return animated ? R.drawable.gif_weather_storm : R.drawable.ic_weather_storm;
            case FOG:
                return animated ? R.drawable.gif_weather_fog : R.drawable.ic_weather_fog;
            case NIGHT:
                return animated ? R.drawable.gif_weather_night : R.drawable.ic_weather_night;
            // Reached for CLOUD, the only kind without its own case, since getKind returns nothing
            // outside the seven kinds.
            default:
                return animated ? R.drawable.gif_weather_cloud : R.drawable.ic_weather_cloud;
        }
    }

    /**
     * The page background of a weather code.
     */
    public static int getBackgroundResource(Context context, int code) {
        // Uses the same kind switch as the icons, so a page's background and its icon always
        // match; code 11, for instance, gives the fog pair.
        switch (getKind(code)) {
            case SUN:
                return R.drawable.bg_weather_sun;
            case RAIN:
                return R.drawable.bg_weather_rain;
            case SNOW:
                return R.drawable.bg_weather_snow;
            case STORM:
                return R.drawable.bg_weather_storm;
            case FOG:
                return R.drawable.bg_weather_fog;
            case NIGHT:
                return R.drawable.bg_weather_night;
            default:
                return R.drawable.bg_weather_cloud;
        }
    }

    /**
     * The embedded map centred on the place with the radar overlay.
     */
    public static String getRadarUrl(double latitude, double longitude) {
        return mapUrl(latitude, longitude, "radar");
    }

    /**
     * The embedded map centred on the place with the wind overlay.
     */
    public static String getWindMapUrl(double latitude, double longitude) {
        return mapUrl(latitude, longitude, "wind");
    }

    /**
     * Each coordinate is converted once and reused for both the centre and the detail slots, so
     * the two always match. String.valueOf always writes a dot decimal separator, whatever the
     * default locale. For example, 52.52 and 13.405 with overlay wind give lat=52.52&lon=13.405
     * and detailLat=52.52&detailLon=13.405.
     */
    private static String mapUrl(double latitude, double longitude, String overlay) {
        String lat = String.valueOf(latitude);
        String lon = String.valueOf(longitude);
        return String.format(MAP_URL, lat, lon, overlay, lat, lon);
    }
}
