/*
 * Part of the local weather server that stands in for AccuWeather, WAQI and Dark Sky (those services
 * are not reachable here). This class computes the weather of one place from its coordinates and
 * the time: sun and moon by the usual astronomical formulas, temperature from a seasonal and daily
 * model of latitude and time, and the rest from smooth deterministic noise of place and time.
 */
package server;

import java.time.LocalDate;

final class WeatherModel {
    static final long HOUR = 3600000L, DAY = 86400000L;
    private static final double SYNODIC = 29.530588853;
    private static final double NEW_MOON_JD = 2451550.1; // 2000-01-06 new moon
    private static final String[] COMPASS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
            "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};

    /** A kind of weather: AccuWeather day/night icon codes, phrases, Dark Sky icons, rain chance. */
    enum Cond {
        CLEAR(1, 33, "Sunny", "Clear", "clear-day", "clear-night", 0, 5),
        PARTLY(3, 35, "Partly sunny", "Partly cloudy", "partly-cloudy-day", "partly-cloudy-night", 3, 15),
        MOSTLY_CLOUDY(6, 38, "Mostly cloudy", "Mostly cloudy", "cloudy", "cloudy", 10, 25),
        CLOUDY(7, 7, "Cloudy", "Cloudy", "cloudy", "cloudy", 15, 35),
        FOG(11, 11, "Fog", "Fog", "fog", "fog", 10, 20),
        WINDY(32, 32, "Windy", "Windy", "wind", "wind", 0, 10),
        SHOWERS(14, 39, "Partly sunny w/ showers", "Partly cloudy w/ showers", "rain", "rain", 40, 65),
        RAIN(18, 18, "Rain", "Rain", "rain", "rain", 65, 95),
        STORM(15, 15, "Thunderstorms", "Thunderstorms", "thunderstorm", "thunderstorm", 60, 90),
        FLURRIES(19, 43, "Flurries", "Mostly cloudy w/ flurries", "snow", "snow", 40, 60),
        SNOW(22, 22, "Snow", "Snow", "snow", "snow", 65, 95),
        SLEET(25, 25, "Sleet", "Sleet", "sleet", "sleet", 60, 90);

        final int dayIcon, nightIcon, pMin, pMax;
        final String dayPhrase, nightPhrase, dsDay, dsNight;

        Cond(int dayIcon, int nightIcon, String dayPhrase, String nightPhrase, String dsDay,
             String dsNight, int pMin, int pMax) {
            this.dayIcon = dayIcon; this.nightIcon = nightIcon; this.dayPhrase = dayPhrase;
            this.nightPhrase = nightPhrase; this.dsDay = dsDay; this.dsNight = dsNight;
            this.pMin = pMin; this.pMax = pMax;
        }
        boolean wet() { return pMin >= 40; }
        boolean frozen() { return this == FLURRIES || this == SNOW || this == SLEET; }
    }

    final double lat, lon;
    final int offset; // whole hours east of UTC
    private final long latTenths, lonTenths;

    WeatherModel(double lat, double lon) {
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180) {
            throw new IllegalArgumentException("Coordinates out of range: " + lat + "," + lon);
        }
        this.lat = lat;
        this.lon = lon;
        // The offset comes from longitude alone, with no political time zone or daylight saving,
        // so local times can differ from those the real services report; lon 77.2 gives 77.2 / 15
        // = 5.15, rounded to 5 hours.
        this.offset = (int) Math.round(lon / 15);
        this.latTenths = Math.round(lat * 10);
        this.lonTenths = Math.round(lon * 10);
    }

    long localDay(long ms) { return Math.floorDiv(ms + offset * HOUR, DAY); }
    /** Epoch ms of the given local hour (may be fractional) of a local day. */
    long localTime(long day, double hour) { return day * DAY + (long) (hour * HOUR) - offset * HOUR; }
    double localHour(long ms) { return Math.floorMod(ms + offset * HOUR, DAY) / (double) HOUR; }

    /** Smooth noise in [0,1): linear blend of random values at block edges of the given length. */
    private double smooth(long ms, long block, int salt) {
        long k = Math.floorDiv(ms, block);
        double f = (ms - k * block) / (double) block;
        return noise(salt, k) * (1 - f) + noise(salt, k + 1) * f;
    }

    private double noise(int salt, long k) {
        long x = latTenths * 0x9E3779B97F4A7C15L + lonTenths * 0xC2B2AE3D27D4EB4FL + k * 0x165667B19E3779F9L + salt;
        x = (x ^ (x >>> 30)) * 0xBF58476D1CE4E5B9L;
        x = (x ^ (x >>> 27)) * 0x94D049BB133111EBL;
        x ^= x >>> 31;
        return (x >>> 11) * 0x1.0p-53;
    }

    /** Cloudiness 0..1. */
    double cloud(long ms) {
        double raw = 0.6 * smooth(ms, DAY, 1) + 0.4 * smooth(ms, 8 * HOUR, 2);
        return Math.max(0, Math.min(1, 0.5 + (raw - 0.5) * 1.8));
    }

    /** Air temperature in °C: mean by latitude, season, daily curve, a few days' anomaly. */
    double temperature(long ms) {
        double abs = Math.abs(lat);
        int doy = LocalDate.ofEpochDay(localDay(ms)).getDayOfYear();
        double season = -Math.cos(2 * Math.PI * (doy - 20) / 365.25) * 0.22 * abs * Math.signum(lat);
        double daily = 5 * (1 - 0.5 * cloud(ms)) * Math.cos(2 * Math.PI * (localHour(ms) - 15) / 24);
        double anomaly = 8 * (smooth(ms, 3 * DAY, 3) - 0.5);
        return 27 - 0.006 * abs * abs + season + daily + anomaly;
    }

    double windKmh(long ms) { return 5 + 22 * smooth(ms, 12 * HOUR, 4) + 25 * Math.max(0, cloud(ms) - 0.6); }
    int windDegrees(long ms) { return (int) (smooth(ms, DAY, 5) * 720) % 360; }

    Cond condition(long ms) {
        double c = cloud(ms), t = temperature(ms);
        if (c < 0.25) return windKmh(ms) > 25 ? Cond.WINDY : Cond.CLEAR;
        if (c < 0.45) return Cond.PARTLY;
        if (c < 0.58) return Cond.MOSTLY_CLOUDY;
        if (c < 0.66) return Cond.CLOUDY;
        if (c < 0.70) return Cond.FOG;
        if (c < 0.80) return t <= 0 ? Cond.FLURRIES : t < 2 ? Cond.SLEET : Cond.SHOWERS;
        if (c < 0.93 || t <= 12) return t <= 0 ? Cond.SNOW : t < 2 ? Cond.SLEET : Cond.RAIN;
        return Cond.STORM;
    }

    /** Chance of precipitation in percent, inside the range of the condition. */
    int precipitation(long ms) {
        Cond cond = condition(ms);
        return (int) Math.round(cond.pMin + (cond.pMax - cond.pMin) * cloud(ms));
    }

    int humidity(long ms) {
        double daily = Math.cos(2 * Math.PI * (localHour(ms) - 15) / 24);
        double rh = 40 + 50 * cloud(ms) - 12 * daily;
        if (condition(ms).wet()) rh = Math.max(rh, 85);
        return (int) Math.round(Math.max(15, Math.min(100, rh)));
    }

    /** Dew point in °C (Magnus formula). */
    double dewPoint(long ms) {
        double t = temperature(ms);
        double g = Math.log(humidity(ms) / 100.0) + 17.62 * t / (243.12 + t);
        return 243.12 * g / (17.62 - g);
    }

    /** Apparent temperature in °C (Steadman, with wind). */
    double apparent(long ms) {
        double t = temperature(ms);
        double e = humidity(ms) / 100.0 * 6.105 * Math.exp(17.27 * t / (237.7 + t));
        return t + 0.33 * e - 0.70 * windKmh(ms) / 3.6 - 4.0;
    }

    double pressureMb(long ms) { return 1031 - 32 * cloud(ms) + 4 * (smooth(ms, DAY, 6) - 0.5); }
    double visibilityKm(long ms) {
        Cond cond = condition(ms);
        if (cond == Cond.FOG) return 0.4 + cloud(ms);
        if (cond.wet()) return cond.frozen() ? 3 : 8;
        return 16 + 8 * (1 - cloud(ms));
    }

    /** Sun elevation in degrees (no equation of time). */
    double sunElevation(long ms) {
        double d = ms / (double) DAY - 10957.5;
        double g = Math.toRadians(357.529 + 0.98560028 * d);
        double l = Math.toRadians(280.459 + 0.98564736 * d + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g));
        double decl = Math.asin(Math.sin(Math.toRadians(23.44)) * Math.sin(l));
        double h = Math.toRadians((Math.floorMod(ms, DAY) / (double) HOUR + lon / 15 - 12) * 15);
        double phi = Math.toRadians(lat);
        return Math.toDegrees(Math.asin(Math.sin(phi) * Math.sin(decl)
                + Math.cos(phi) * Math.cos(decl) * Math.cos(h)));
    }

    int uvIndex(long ms) {
        double s = Math.sin(Math.toRadians(Math.max(0, sunElevation(ms))));
        return (int) Math.round(12 * s * s * (1 - 0.7 * cloud(ms)));
    }

    /** Sunrise and sunset (epoch ms) of a local day, by the sunrise equation. */
    long[] sun(long day) {
        double jStar = day - 10957 - lon / 360;
        double m = Math.toRadians((357.5291 + 0.98560028 * jStar) % 360);
        double c = 1.9148 * Math.sin(m) + 0.02 * Math.sin(2 * m) + 0.0003 * Math.sin(3 * m);
        double lambda = Math.toRadians((Math.toDegrees(m) + c + 180 + 102.9372) % 360);
        double transit = 2451545.0 + jStar + 0.0053 * Math.sin(m) - 0.0069 * Math.sin(2 * lambda);
        double sinD = Math.sin(lambda) * Math.sin(Math.toRadians(23.44));
        double cosD = Math.cos(Math.asin(sinD)), phi = Math.toRadians(lat);
        double cosW = (Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * sinD) / (Math.cos(phi) * cosD);
        // Where the sun never rises, cosW above 1 clamps to w = 0, so sunrise and sunset both fall
        // at transit; where it never sets, w = 0.5 gives a 24-hour day. Dark Sky leaves the
        // sunrise and sunset times out on such days.
        double w = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosW)))) / 360; // polar: clamp
        return new long[]{jdToMs(transit - w), jdToMs(transit + w)};
    }

    boolean isDay(long ms) { long[] s = sun(localDay(ms)); return ms >= s[0] && ms < s[1]; }
    private static long jdToMs(double jd) { return Math.round((jd - 2440587.5) * DAY); }

    /** Moon age in days since the last new moon. */
    static double moonAge(long ms) {
        return ((ms / (double) DAY + 2440587.5 - NEW_MOON_JD) % SYNODIC + SYNODIC) % SYNODIC;
    }

    static double moonFraction(long ms) { return moonAge(ms) / SYNODIC; }
    static String moonPhase(long ms) {
        String[] names = {"New", "WaxingCrescent", "First", "WaxingGibbous", "Full", "WaningGibbous",
                "Last", "WaningCrescent", "New"};
        return names[(int) Math.floor(moonFraction(ms) * 8 + 0.5)];
    }

    /** Air quality index 0..500: a polluted-or-clean place, more with calm air and a bad day. */
    int aqi(long ms) {
        double base = 15 + 110 * Math.pow(noise(7, 0), 2);
        double v = base * (0.6 + 0.8 * smooth(ms, DAY, 8)) + Math.max(0, 20 - windKmh(ms));
        return (int) Math.max(0, Math.min(500, Math.round(v)));
    }

    static String compass(int degrees) { return COMPASS[(int) Math.round(degrees / 22.5) % 16]; }
}
