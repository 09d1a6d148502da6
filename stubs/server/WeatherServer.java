/*
 * Stand-in for the AccuWeather, WAQI (air quality) and Dark Sky web services: they are not reachable
 * here, so this small HTTP server on the JDK's com.sun.net.httpserver serves the endpoints the app's
 * ApiHelper calls. Every answer is computed from the request (coordinates from q, the location key or
 * the path) and the current time, through WeatherModel. A location key encodes its coordinates
 * ("geo_<lat>_<lon>"). The IP lookup answers the place that whoever started the server gave for the
 * caller's address (placeAddress), and null, as the service does, for an address it cannot place.
 * Phrases are in English only.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each request goes through handle to route, which picks a response builder by path prefix and
 * segment count. Every builder works from a fresh WeatherModel and the clock, so answers change
 * only with the coordinates and the time. An unknown path gives 404 with an error object, and
 * malformed coordinates or keys give 400; requestCount counts every request, failed ones too. The
 * only shared mutable state is the places map, which placeAddress fills and the IP lookup reads.
 */
public class WeatherServer {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
    private static final long HOUR = WeatherModel.HOUR;
    private static final double MILE = 1.609344;

    private final HttpServer http;
    private final AtomicInteger requests = new AtomicInteger();
    private final Gson gson = new Gson();
    private final Map<String, Map<String, Object>> places = new ConcurrentHashMap<>();

    private WeatherServer(HttpServer http) {
        this.http = http;
        http.createContext("/", this::handle);
    }

    public static WeatherServer start(int port) {
        try {
            HttpServer http = HttpServer.create(
                    new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            WeatherServer server = new WeatherServer(http);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }
    public String url() { return "http://127.0.0.1:" + port(); }
    public void stop() { http.stop(0); }
    public int requestCount() { return requests.get(); }

    /** The place the IP lookup answers for a caller at this address. */
    public void placeAddress(String address, double lat, double lon, String name) {
        places.put(address, location(new WeatherModel(lat, lon), name));
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8089).url());
    }

    private void handle(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        int code = 200;
        Object body;
        try {
            body = route(ex.getRequestURI().getPath(), query(ex.getRequestURI().getRawQuery()),
                    System.currentTimeMillis(), ex.getRemoteAddress().getAddress().getHostAddress());
            if (body == null) {
                code = 404;
                body = obj("Code", "ResourceNotFound", "Message", "No such resource");
            }
        } catch (IllegalArgumentException e) {
            code = 400;
            body = obj("Code", "BadRequest", "Message", String.valueOf(e.getMessage()));
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer for a path, or null when the path is unknown. */
    private Object route(String path, Map<String, String> q, long now, String caller) {
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        // Only the metric and units query parameters are ever read, so a request without the
        // apikey that AccuWeather requires or the token that WAQI requires still gets a normal
        // answer here, unlike the real services, which refuse it.
        boolean metric = !"false".equals(q.get("metric"));
        String[] seg = path.split("/");
        if (path.equals("/locations/v1/cities/geoposition/search")) {
            return location(model(q.get("q"), ","), null);
        } else if (path.equals("/locations/v1/cities/ipaddress")) {
            return places.containsKey(caller) ? places.get(caller) : JsonNull.INSTANCE;
        } else if (path.startsWith("/forecasts/v1/daily/15day/") && seg.length == 6) {
            return daily(keyModel(seg[5]), now, metric);
        } else if (path.startsWith("/forecasts/v1/hourly/24hour/") && seg.length == 6) {
            return hourly(keyModel(seg[5]), now, metric);
        } else if (path.startsWith("/currentconditions/v1/") && seg.length == 4) {
            return current(keyModel(seg[3]), now);
        } else if (path.startsWith("/feed/geo:") && seg.length == 3) {
            WeatherModel m = model(seg[2].substring(4), ";");
            return obj("status", "ok", "data", obj("aqi", m.aqi(now), "idx", 0,
                    "city", obj("geo", new double[]{m.lat, m.lon}),
                    "time", obj("s", iso(m, now), "v", now / 1000)));
        } else if (path.startsWith("/forecast/") && seg.length == 4) {
            return darkSky(model(seg[3], ","), now, q.getOrDefault("units", "us"));
        }
        return null;
    }

    // ---- AccuWeather ----

    private static Map<String, Object> location(WeatherModel m, String name) {
        if (name == null) {
            name = String.format(Locale.ROOT, "%.2f°%s %.2f°%s", Math.abs(m.lat), m.lat < 0 ? "S" : "N",
                    Math.abs(m.lon), m.lon < 0 ? "W" : "E");
        }
        // Real AccuWeather location keys are opaque numeric strings; here the key is made from the
        // coordinates rounded to four decimals, so keyModel can rebuild the place from the key
        // alone.
        return obj("Key", String.format(Locale.ROOT, "geo_%.4f_%.4f", m.lat, m.lon), "Type", "City",
                "LocalizedName", name, "EnglishName", name,
                "GeoPosition", obj("Latitude", m.lat, "Longitude", m.lon), "TimeZone", obj("GmtOffset", m.offset));
    }

    /** A model for a location key "geo_<lat>_<lon>". */
    private static WeatherModel keyModel(String key) {
        if (!key.startsWith("geo_")) throw new IllegalArgumentException("Unknown location key " + key);
        return model(key.substring(4), "_");
    }

    private static Map<String, Object> daily(WeatherModel m, long now, boolean metric) {
        List<Object> days = new ArrayList<>();
        long today = m.localDay(now);
        for (long d = today; d < today + 15; d++) {
            double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
            for (int h = 0; h < 24; h++) {
                double t = m.temperature(m.localTime(d, h));
                min = Math.min(min, t);
                max = Math.max(max, t);
            }
            long[] sun = m.sun(d);
            long date = m.localTime(d, 7);
            long moonRise = sun[0] + Math.round(WeatherModel.moonFraction(sun[0]) * WeatherModel.DAY);
            long moonSet = moonRise + 745 * 60000L;
            days.add(obj("Date", iso(m, date), "EpochDate", date / 1000,
                    "Temperature", obj("Minimum", temp(min, metric), "Maximum", temp(max, metric)),
                    "Sun", obj("Rise", iso(m, sun[0]), "EpochRise", sun[0] / 1000,
                            "Set", iso(m, sun[1]), "EpochSet", sun[1] / 1000),
                    "Moon", obj("Rise", iso(m, moonRise), "EpochRise", moonRise / 1000,
                            "Set", iso(m, moonSet), "EpochSet", moonSet / 1000, "Phase", WeatherModel.moonPhase(date),
                            "Age", Math.min(29, (int) WeatherModel.moonAge(date))),
                    "Day", part(m, m.localTime(d, 13), true, "high " + Math.round(convert(max, metric))),
                    "Night", part(m, m.localTime(d, 25), false, "low " + Math.round(convert(min, metric)))));
        }
        return obj("DailyForecasts", days);
    }

    private static Map<String, Object> part(WeatherModel m, long ms, boolean day, String tempText) {
        WeatherModel.Cond c = m.condition(ms);
        int p = m.precipitation(ms);
        String phrase = day ? c.dayPhrase : c.nightPhrase;
        return obj("Icon", day ? c.dayIcon : c.nightIcon, "IconPhrase", phrase, "HasPrecipitation", c.wet(),
                "ShortPhrase", phrase,
                "LongPhrase", phrase + "; " + tempText + "°" + (p >= 40 ? "; chance of precipitation " + p + "%" : ""),
                "PrecipitationProbability", p, "RainProbability", c.frozen() ? p / 4 : p,
                "SnowProbability", c.frozen() ? p : 0,
                "ThunderstormProbability", c == WeatherModel.Cond.STORM ? p : p / 10);
    }

    private static List<Object> hourly(WeatherModel m, long now, boolean metric) {
        List<Object> hours = new ArrayList<>();
        long first = (now / HOUR + 1) * HOUR;
        for (long t = first; t < first + 24 * HOUR; t += HOUR) {
            WeatherModel.Cond c = m.condition(t);
            boolean day = m.isDay(t);
            double kmh = m.windKmh(t);
            hours.add(obj("DateTime", iso(m, t), "EpochDateTime", t / 1000,
                    "WeatherIcon", day ? c.dayIcon : c.nightIcon, "IconPhrase", day ? c.dayPhrase : c.nightPhrase,
                    "HasPrecipitation", c.wet(), "IsDaylight", day, "Temperature", temp(m.temperature(t), metric),
                    "RealFeelTemperature", temp(m.apparent(t), metric), "DewPoint", temp(m.dewPoint(t), metric),
                    "Wind", obj("Speed", metric ? value(kmh, "km/h", 7) : value(kmh / MILE, "mi/h", 9),
                            "Direction", direction(m.windDegrees(t))),
                    "RelativeHumidity", m.humidity(t), "UVIndex", m.uvIndex(t),
                    "PrecipitationProbability", m.precipitation(t)));
        }
        return hours;
    }

    private static List<Object> current(WeatherModel m, long now) {
        WeatherModel.Cond c = m.condition(now);
        boolean day = m.isDay(now);
        double km = m.visibilityKm(now), mb = m.pressureMb(now), kmh = m.windKmh(now);
        int uv = m.uvIndex(now);
        String uvText = uv < 3 ? "Low" : uv < 6 ? "Moderate" : uv < 8 ? "High" : uv < 11 ? "Very High" : "Extreme";
        List<Object> list = new ArrayList<>();
        // The detail fields (RealFeelTemperature, Wind, UVIndex, Visibility, Pressure and the
        // like) are always present here, whereas real AccuWeather returns them only when
        // details=true is asked for; the same holds for the extra fields in hourly and daily.
        list.add(obj("LocalObservationDateTime", iso(m, now), "EpochTime", now / 1000,
                "WeatherText", day ? c.dayPhrase : c.nightPhrase, "WeatherIcon", day ? c.dayIcon : c.nightIcon,
                "HasPrecipitation", c.wet(), "IsDayTime", day,
                "Temperature", both(m.temperature(now)), "RealFeelTemperature", both(m.apparent(now)),
                "RelativeHumidity", m.humidity(now), "DewPoint", both(m.dewPoint(now)),
                "Wind", obj("Direction", direction(m.windDegrees(now)),
                        "Speed", obj("Metric", value(kmh, "km/h", 7), "Imperial", value(kmh / MILE, "mi/h", 9))),
                "UVIndex", uv, "UVIndexText", uvText,
                "Visibility", obj("Metric", value(km, "km", 6), "Imperial", value(km / MILE, "mi", 2)),
                "CloudCover", (int) Math.round(m.cloud(now) * 100),
                "Pressure", obj("Metric", value(mb, "mb", 14),
                        "Imperial", obj("Value", round2(mb * 0.02953), "Unit", "inHg", "UnitType", 12))));
        return list;
    }

    private static Map<String, Object> both(double celsius) {
        return obj("Metric", temp(celsius, true), "Imperial", temp(celsius, false));
    }

    private static Map<String, Object> temp(double celsius, boolean metric) {
        return value(convert(celsius, metric), metric ? "C" : "F", metric ? 17 : 18);
    }

    private static Map<String, Object> value(double v, String unit, int type) {
        return obj("Value", round(v), "Unit", unit, "UnitType", type);
    }

    private static Map<String, Object> direction(int degrees) {
        String name = WeatherModel.compass(degrees);
        return obj("Degrees", degrees, "Localized", name, "English", name);
    }

    private static double convert(double celsius, boolean metric) { return metric ? celsius : celsius * 9 / 5 + 32; }

    // ---- Dark Sky ----

    private static Map<String, Object> darkSky(WeatherModel m, long now, String units) {
        List<Map<String, Object>> hours = new ArrayList<>(), days = new ArrayList<>();
        for (long t = now / HOUR * HOUR, i = 0; i < 48; i++) hours.add(point(m, t + i * HOUR, units));
        long today = m.localDay(now);
        for (long d = today; d < today + 8; d++) {
            long noon = m.localTime(d, 13), lowT = m.localTime(d, 0), highT = lowT;
            for (int h = 1; h < 24; h++) {
                long t = m.localTime(d, h);
                if (m.temperature(t) < m.temperature(lowT)) lowT = t;
                if (m.temperature(t) > m.temperature(highT)) highT = t;
            }
            long[] sun = m.sun(d);
            double high = dsTemp(m.temperature(highT), units), low = dsTemp(m.temperature(lowT), units);
            Map<String, Object> day = point(m, noon, units);
            day.remove("temperature");
            day.remove("apparentTemperature");
            day.putAll(obj("time", m.localTime(d, 0) / 1000, "icon", m.condition(noon).dsDay,
                    "summary", m.condition(noon).dayPhrase + " throughout the day.",
                    "sunriseTime", sun[0] / 1000, "sunsetTime", sun[1] / 1000,
                    "moonPhase", round2(WeatherModel.moonFraction(noon)),
                    "temperatureHigh", high, "temperatureHighTime", highT / 1000,
                    "temperatureLow", low, "temperatureLowTime", lowT / 1000,
                    "temperatureMax", high, "temperatureMin", low));
            days.add(day);
        }
        String summary = m.condition(now).dayPhrase;
        // Real Dark Sky gives the IANA zone of the place, but here only a fixed-offset Etc zone is
        // given, and those names invert the sign, so an offset of 2 gives Etc/GMT-2.
        return obj("latitude", m.lat, "longitude", m.lon,
                "timezone", m.offset == 0 ? "Etc/GMT" : String.format(Locale.ROOT, "Etc/GMT%+d", -m.offset),
                "offset", m.offset, "currently", point(m, now, units),
                "hourly", obj("summary", summary + " for the next two days.",
                        "icon", hours.get(0).get("icon"), "data", hours),
                "daily", obj("summary", summary + " this week.",
                        "icon", days.get(0).get("icon"), "data", days),
                "flags", obj("units", units));
    }

    /** One Dark Sky data point; units "us" and "uk2" give mph, "ca" km/h, otherwise m/s. */
    private static Map<String, Object> point(WeatherModel m, long ms, String units) {
        WeatherModel.Cond c = m.condition(ms);
        boolean day = m.isDay(ms), miles = units.equals("us") || units.equals("uk2");
        // Any unit other than us, uk2 or ca falls through to m/s and Celsius, including auto,
        // which real Dark Sky resolves by location; flags then echoes auto instead of the units
        // chosen.
        double speed = m.windKmh(ms) / (miles ? MILE : units.equals("ca") ? 1 : 3.6);
        return obj("time", ms / 1000, "summary", day ? c.dayPhrase : c.nightPhrase,
                "icon", day ? c.dsDay : c.dsNight, "precipProbability", round2(m.precipitation(ms) / 100.0),
                "temperature", dsTemp(m.temperature(ms), units), "apparentTemperature", dsTemp(m.apparent(ms), units),
                "dewPoint", dsTemp(m.dewPoint(ms), units), "humidity", round2(m.humidity(ms) / 100.0),
                "pressure", round(m.pressureMb(ms)), "windSpeed", round(speed), "windBearing", m.windDegrees(ms),
                "cloudCover", round2(m.cloud(ms)), "uvIndex", m.uvIndex(ms),
                "visibility", round(m.visibilityKm(ms) / (miles ? MILE : 1)));
    }

    private static double dsTemp(double celsius, String units) { return round(convert(celsius, !units.equals("us"))); }

    // ---- helpers ----

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static String iso(WeatherModel m, long ms) {
        return ISO.format(Instant.ofEpochMilli(ms).atOffset(ZoneOffset.ofHours(m.offset)));
    }

    private static double round(double v) { return Math.round(v * 10) / 10.0; }
    private static double round2(double v) { return Math.round(v * 100) / 100.0; }

    /** A model for "<lat><sep><lon>" (anything after the longitude is ignored). */
    private static WeatherModel model(String latLon, String sep) {
        String[] p = latLon == null ? new String[0] : latLon.split(sep);
        if (p.length < 2) throw new IllegalArgumentException("Expected <lat>" + sep + "<lon>: " + latLon);
        try {
            double lat = Double.parseDouble(p[0].trim()), lon = Double.parseDouble(p[1].trim());
            if (Double.isNaN(lat + lon)) throw new NumberFormatException();
            return new WeatherModel(lat, lon);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Not coordinates: " + latLon);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!k.isEmpty()) {
                map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
