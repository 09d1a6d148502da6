/*
 * Drives the app's main page through Robolectric, with weather loaded from the local server, and
 * checks that each section shows the values held in the repository for page "0". Every test except
 * the alerts one starts from openPage, which waits for that data and dismisses the ad; the shared
 * fields controller and place are then read by the helpers and the test. From the page, the tests
 * follow the started activities into the daily, hourly, wind-map and units screens. Rows are bound
 * directly through their adapters, and drawn views are recorded by the Drawn canvas rather than
 * inspected as pixels. The units test changes the stored preferences and checks that the page and
 * the hourly list convert with the matching factors.
 */
package com.core.imosys.ui.sections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.imosys.AppTestBase;
import com.core.imosys.ui.aleart.AlertsActivity;
import com.core.imosys.ui.daily.DailyActivity;
import com.core.imosys.ui.hourly.HourlyActivity;
import com.core.imosys.ui.main.MainActivity;
import com.core.imosys.ui.setting.MainSettingActivity;
import com.core.imosys.ui.units.UnitsActivity;
import com.core.imosys.ui.wind.WindFullActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.weather.realtimeforecast.accuracy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lorrivan.DailyForecast;
import lorrivan.HourRecord;
import lorrivan.PlaceModel;
import lorrivan.UnitsSettings;

/**
 * P11-P19 and T9: the sections of the current-location page loaded through the app, the daily,
 * hourly, wind-map and alerts screens they open, and the units they show.
 */
public class PageSectionsTest extends AppTestBase {

    /**
     * Kept after openPage so a test can drive the page's lifecycle again, as the radar test does
     * when it brings the page back after the map.
     */
    protected ActivityController<MainActivity> controller;
    /**
     * A snapshot of page "0" taken once its data has loaded; the expected values in every
     * assertion are computed from it.
     */
    protected PlaceModel place;

    /**
     * A returning user opens the app and closes its interstitial ad; WeatherService loads page "0"
     * from the local server.
     */
    protected MainActivity openPage() {
        // This runs before the activity is built, so the page starts as it would for a user who
        // has opened the app before.
        repository.incrementOpenCount();
        // setup() takes the activity through create, start and resume and makes it visible, which
        // starts the load that the wait below polls for.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The condition covers everything the sections read: an index, wind, at least one day, and
        // more than 20 hours, because the sixth precipitation label reads the 21st hourly record.
        waitFor("the weather of page 0", () -> {
            PlaceModel p = repository.getPlace("0");
            return p != null && p.getAqi() > 0 && p.getWind() != null
                    && p.getHourlyForecasts().size() > 20 && p.getDailyForecasts().size() > 0;
        });
        // Gives the views half a second of looper time to bind the loaded data before the snapshot
        // is taken and the ad is closed.
        idle(Duration.ofMillis(500));
        place = repository.getPlace("0");
        // Closing the interstitial uncovers the page, so the later clicks and screenshots reach
        // the sections.
        shownWithText(controller.get(), "Close").get(0).performClick();
        return controller.get();
    }

    protected static void idle(Duration duration) {
        // Advances the paused main looper's clock by the duration and runs every task that falls
        // due, so delayed posts fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    protected static String text(android.app.Activity root, int sectionId, int id) {
        // The lookup is scoped to the section, so an id used in several sections, such as
        // real_value, resolves to the one inside the given section.
        return ((TextView) root.findViewById(sectionId).findViewById(id)).getText().toString();
    }

    /** Scrolls the page so the section is at the top and draws the screen. */
    protected static List<String> shoot(MainActivity main, int sectionId, String name) throws Exception {
        // The section's grandparent is taken as the scrolling container, and getTop is relative to
        // the section's parent, so the scroll puts the section at the top only when that parent
        // starts at the top of the scrolled content.
        View section = main.findViewById(sectionId);
        ((View) section.getParent().getParent()).scrollTo(0, section.getTop());
        return screenshot(main, name);
    }

    /** "HH:mm" of an ISO date-time, in its own offset. */
    protected static String hhmm(String isoTime) {
        // Characters 11 to 15 of an ISO date-time are the hour and minute after the 'T', so
        // "…T07:45:00+02:00" gives "07:45" without any conversion of time zones.
        return isoTime.substring(11, 16);
    }

    /** "h a" of an ISO date-time, in its own offset. */
    private static String hAmPm(String isoTime) {
        // Reads the two hour digits. Hour 0 gives "12 AM", 12 gives "12 PM" and 13 gives "1 PM",
        // because a remainder of 0 is shown as 12.
        int hour = Integer.parseInt(isoTime.substring(11, 13));
        return (hour % 12 == 0 ? 12 : hour % 12) + (hour < 12 ? " AM" : " PM");
    }

    /** The list's row for the position, as the list would create and bind it. */
    @SuppressWarnings("unchecked")
    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // The holder is created and bound without any layout pass, so positions that the list has
        // not put on screen can be checked too.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Same as the section helper, but scoped to a bound row, so ids that repeat in every row
     * resolve to this row's view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Settings, then units, as a user opens the units screen from the page. */
    private UnitsActivity openUnits(MainActivity main) {
        // Each click starts an activity, and followStart hands back the next one, so the order of
        // the steps matches the order of the screens a user passes through.
        main.findViewById(R.id.open_setting).performClick();
        MainSettingActivity settings = followStart(main, MainSettingActivity.class);
        settings.findViewById(R.id.cmd_unit).performClick();
        return followStart(settings, UnitsActivity.class);
    }

    /** Minutes since midnight of "HH:mm". */
    private static int minutes(String hhmm) {
        // For "07:45" this gives 7 * 60 + 45 = 465. Only characters 3 and after are read for the
        // minutes, so the input must be exactly "HH:mm".
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3));
    }

    /** What a view draws: its texts, the centre x of its circles and the oval of its last arc. */
    private static class Drawn extends Canvas {
        final List<String> texts = new ArrayList<>();
        final List<Float> circleXs = new ArrayList<>();
        RectF arc;

        Drawn(View view) {
            // Bitmap.createBitmap throws for a width or height of 0, so the view must already be
            // laid out when this is called.
            super(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
            // Drawing happens in the constructor, so the lists and arc are complete as soon as the
            // object exists.
            view.draw(this);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            circleXs.add(cx);
        }

        @Override
        public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
            // The oval is copied because the caller may reuse and change its RectF after the call.
            // A later arc replaces an earlier one.
            arc = new RectF(oval);
        }
    }

    @Test
    public void sectionsShowTheLoadedWeatherInTheDefaultUnits() throws Exception {
        MainActivity main = openPage();

        // P11 details: metric defaults
        int d = R.id.section_details;
        // With no stored preferences the page shows Celsius, km, Km/h and mBar; each value is the
        // rounded model value in those units.
        assertEquals("" + Math.round(place.getTemperature().getCelsius()), text(main, d, R.id.real_value));
        assertEquals("C", text(main, d, R.id.unit_real));
        assertEquals("" + place.getHumidity(), text(main, d, R.id.humidity_value));
        assertEquals("" + Math.round(place.getVisibility().getKmh()), text(main, d, R.id.visibility_value));
        assertEquals("Km", text(main, d, R.id.visibility_unit));
        assertEquals("" + Math.round(place.getDewpoint().getCelsius()), text(main, d, R.id.dewpoint_value));
        assertEquals("" + place.getUvIndex(), text(main, d, R.id.uv_value));
        assertEquals("" + Math.round(place.getPressure().getMbar()), text(main, d, R.id.pressure_value));
        assertEquals("mBar", text(main, d, R.id.pressure_unit));
        // Besides saving an image, screenshot returns the texts on screen, so the section's label
        // can be checked among them.
        assertTrue(shoot(main, d, "section_details").contains("Humidity"));

        // P12 precipitation: 20 hourly chances, labels at every fourth hour
        LineChart chart = main.findViewById(R.id.preciptation_chart_view);
        ILineDataSet set = chart.getData().getDataSetByIndex(0);
        // The chart plots exactly the first 20 hours, and each entry's y must equal that hour's
        // chance with no tolerance.
        assertEquals(20, set.getEntryCount());
        List<HourRecord> hours = place.getHourlyForecasts();
        for (int i = 0; i < 20; i++) {
            assertEquals(hours.get(i).getPrecipitationPercent(), set.getEntryForIndex(i).getY(), 0f);
        }
        int[] labels = {R.id.time_1, R.id.time_2, R.id.time_3, R.id.time_4, R.id.time_5, R.id.time_6};
        for (int i = 0; i < 6; i++) {
            // Label i shows hour 4 * i, that is hours 0, 4, 8, 12, 16 and 20, in the time of the
            // record's own offset.
            assertEquals(hhmm(hours.get(4 * i).getTime()), text(main, R.id.section_preci, labels[i]));
        }
        shoot(main, R.id.section_preci, "section_precipitation");

        // P13 wind
        assertEquals("" + Math.round(place.getWind().getKmh()), text(main, R.id.section_wind, R.id.wind_value));
        assertEquals("Kmh", text(main, R.id.section_wind, R.id.wind_unit));
        assertEquals(place.getWind().getDirection(), text(main, R.id.section_wind, R.id.wind_direction));

        // P14 sun arc: today's sunrise and sunset under its ends, the sun where the place's time now is
        shoot(main, R.id.section_sun, "section_sun");
        DailyForecast today = place.getDailyForecasts().get(0);
        Drawn sun = new Drawn(main.findViewById(R.id.sunView));
        String rise = hhmm(today.getSun().getRise()), sunset = hhmm(today.getSun().getSet());
        // The sun view must draw exactly two texts, sunrise first, and nothing else.
        assertEquals(List.of(rise, sunset), sun.texts);
        // The 19 characters "yyyy-MM-ddTHH:mm:ss" come before the offset, so the rest (for example
        // "+02:00") is the place's offset, and now is read in the place's local time rather than
        // the device's.
        ZoneOffset offset = ZoneOffset.of(today.getSun().getRise().substring(19));
        int now = OffsetDateTime.now(offset).toLocalTime().toSecondOfDay() / 60;
        // The share of daylight that has passed, clamped to 0..1. With rise 06:00 (360), set 18:00
        // (1080) and now 12:00 (720) it is 0.5; before sunrise it stays 0 and after sunset 1.
        float gone = Math.max(0, Math.min(1, (now - minutes(rise)) / (float) (minutes(sunset) - minutes(rise))));
        float radius = sun.arc.width() / 2;
        // The sun moves along the upper half circle: share 0 puts it at the arc's left end (centre
        // x minus radius), 0.5 at the centre and 1 at the right end. The tolerance is 5% of the
        // radius.
        assertEquals(sun.arc.centerX() - radius * (float) Math.cos(Math.PI * gone), sun.circleXs.get(0), 0.05f * radius);

        // P15 moon: today's phase and image, then the next full and new moon within a cycle
        int m = R.id.section_moon;
        assertEquals(today.getMoonPhase().getName(), text(main, m, R.id.moon_today_pharse));
        ImageView moon = main.findViewById(R.id.moon_view_today);
        int moonId = main.getResources().getIdentifier("moon" + today.getMoonPhase().getPhaseIndex(),
                "drawable", main.getPackageName());
        // getIdentifier returns 0 when no drawable with that name exists, so this check stops the
        // next assertion from passing against a missing drawable.
        assertNotEquals(0, moonId);
        assertEquals(moonId, shadowOf(moon.getDrawable()).getCreatedFromResId());
        DateTimeFormatter format = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US);
        LocalDate full = LocalDate.parse(text(main, m, R.id.full_moon_date), format);
        LocalDate fresh = LocalDate.parse(text(main, m, R.id.new_moon_date), format);
        for (LocalDate date : new LocalDate[] {full, fresh}) {
            // Both dates must fall from today up to 30 days ahead, one lunar cycle, by the
            // device's date; the message shows the date that failed.
            assertTrue(date.toString(), !date.isBefore(LocalDate.now()) && date.isBefore(LocalDate.now().plusDays(31)));
        }
        assertNotEquals(full, fresh);
        shoot(main, m, "section_moon");

        // P16 air quality: index, band text and colour, the bar, and the provider's page
        int a = R.id.section_air;
        int aqi = place.getAqi();
        // The bands are 0-50, 51-100, 101-150, 151-200, 201-300 and above. An index of 120, for
        // example, gives band 2, which is the aiq_101_150 text and aqi_3 colour.
        int band = aqi <= 50 ? 0 : aqi <= 100 ? 1 : aqi <= 150 ? 2 : aqi <= 200 ? 3 : aqi <= 300 ? 4 : 5;
        int[] names = {R.string.aiq_0_50, R.string.aiq_51_100, R.string.aiq_101_150, R.string.aiq_151_200,
                R.string.aiq_201_300, R.string.aiq_301_500};
        int[] colours = {R.color.aqi_1, R.color.aqi_2, R.color.aqi_3, R.color.aqi_4, R.color.aqi_5, R.color.aqi_6};
        assertEquals("" + aqi, text(main, a, R.id.current_index));
        assertEquals(main.getString(names[band]), text(main, a, R.id.aqi_status));
        TextView status = main.findViewById(a).findViewById(R.id.aqi_status);
        assertEquals(main.getResources().getColor(colours[band]), status.getCurrentTextColor());
        LinearLayout bar = main.findViewById(R.id.air_chart_layout);
        // The first child of the bar is drawn through Drawn, and the index must be among its
        // texts.
        assertTrue("the bar marks the index", new Drawn(bar.getChildAt(0)).texts.contains("" + aqi));
        shoot(main, a, "section_air");
        main.findViewById(R.id.powerd_by).performClick();
        // Robolectric records the started intent instead of opening a browser, so its action and
        // URI can be checked directly.
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("http://aqicn.org"), link.getData());
    }

    @Test
    public void radarPreviewLoadsAndATapOpensTheWindMapOfThePlace() throws Exception {
        MainActivity main = openPage();
        WebView radar = main.findViewById(R.id.wind_radar);
        // Six seconds of looper time lets the preview's delayed load run before the URL is read.
        idle(Duration.ofSeconds(6));
        String url = shadowOf(radar).getLastLoadedUrl();
        assertNotNull(url);
        // The preview must use the radar overlay; the full map opened below must use wind, at the
        // same coordinates.
        assertTrue(url, url.contains("lat=52.52&lon=13.405") && url.contains("overlay=radar"));
        shoot(main, R.id.section_radar, "section_radar");

        WindFullActivity map = tapToOpenMap(main, radar);
        idle(Duration.ofSeconds(2));
        String full = shadowOf((WebView) map.findViewById(R.id.wind_radar)).getLastLoadedUrl();
        assertTrue(full, full.contains("lat=52.52&lon=13.405") && full.contains("overlay=wind"));
        // one of the map's images failing leaves the map shown; the map page itself failing hides it
        WebView mapView = map.findViewById(R.id.wind_radar);
        // A sub-resource failure, passed with a null error, must leave the map on screen.
        shadowOf(mapView).getWebViewClient().onReceivedError(mapView, request(false), null);
        assertEquals(View.VISIBLE, mapView.getVisibility());
        // Only a failure of the main frame hides the map; the error code and description are the
        // ones a failed host lookup would give.
        shadowOf(mapView).getWebViewClient().onReceivedError(mapView, request(true), new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            @Override public CharSequence getDescription() { return "host not found"; }
        });
        assertEquals(View.GONE, mapView.getVisibility());

        // back on the page, a second tap opens the map again
        map.finish();
        // The page is taken back through pause and stop to resume with window focus, as on
        // returning from the map, so that it accepts a second touch.
        controller.pause().stop().restart().start().resume().windowFocusChanged(true);
        assertNotNull(tapToOpenMap(main, radar));
    }

    /** A GET the map page makes, for the page itself or for one of its parts. */
    private static WebResourceRequest request(boolean mainFrame) {
        return new WebResourceRequest() {
            // The main frame and the sub-resource have different URLs, and isForMainFrame follows
            // the same flag, so the two errors above differ only in that flag.
            @Override public Uri getUrl() { return Uri.parse(mainFrame ? "https://embed.windy.com/" : "https://embed.windy.com/tile.png"); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private WindFullActivity tapToOpenMap(MainActivity main, WebView radar) {
        // The same time is used as the down time and the event time because this is a single
        // ACTION_DOWN with no move or up.
        long t = SystemClock.uptimeMillis();
        radar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        // The page opens the map after the touch and not at once, so 600 ms of looper time must
        // pass before the started activity is looked for.
        idle(Duration.ofMillis(600));
        WindFullActivity map = followStart(main, WindFullActivity.class);
        assertEquals(place.getLatitude(), map.getIntent().getDoubleExtra("EXTRA_LATITUDE", 0), 0);
        // The extras are read under these exact key names, and the coordinates must match the
        // place with no tolerance.
        assertEquals(place.getLongitude(), map.getIntent().getDoubleExtra("EXTRA_LONGTITUDE", 0), 0);
        return map;
    }

    @Test
    public void moreOnTheForecastOpensTheDailyListOfEveryDay() throws Exception {
        MainActivity main = openPage();
        main.findViewById(R.id.section_7_days).findViewById(R.id.cmd_detail).performClick();
        DailyActivity daily = followStart(main, DailyActivity.class);
        List<String> shown = screenshot(daily, "daily");
        // The second text on screen is taken to be the screen's title.
        assertEquals(daily.getString(R.string.next_10_days_label), shown.get(1));
        List<DailyForecast> days = place.getDailyForecasts();
        RecyclerView list = daily.findViewById(R.id.recycleview_daily);
        // The list shows every loaded day, not a fixed count, so each row below is matched to the
        // day with the same index.
        assertEquals(days.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < days.size(); i++) {
            View row = row(daily, R.id.recycleview_daily, i);
            DailyForecast day = days.get(i);
            LocalDate date = LocalDate.parse(day.getDate().substring(0, 10));
            String dateText = text(row, R.id.date_time);
            // The row's date is checked by parts: the short US weekday name and the day of the
            // month after a space, so the rest of its format may vary.
            assertTrue(dateText, dateText.contains(date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US))
                    && dateText.contains(" " + date.getDayOfMonth()));
            assertNotNull(((ImageView) row.findViewById(R.id.icon_weather)).getDrawable());
            assertEquals("" + Math.round(day.getMaxTemperature().getCelsius()), text(row, R.id.max_temp_value));
            assertEquals("" + Math.round(day.getMinTemperature().getCelsius()), text(row, R.id.min_temp_value));
            assertEquals("Day: " + day.getDayIcon().getDescription(), text(row, R.id.weather_day_pharse));
            assertEquals("Night: " + day.getNightIcon().getDescription(), text(row, R.id.weather_night_pharse));
            // Unlike the hourly rows, there is no space before the percent sign here.
            assertEquals(day.getDayIcon().getPrecipitationPercent() + "%", text(row, R.id.preciptation_pecent));
        }
    }

    @Test
    public void moreOnTheHourlyStripOpensTheNext24HoursGroupedByDay() throws Exception {
        MainActivity main = openPage();
        main.findViewById(R.id.section_hourly).findViewById(R.id.cmd_detail).performClick();
        HourlyActivity hourly = followStart(main, HourlyActivity.class);
        List<String> shown = screenshot(hourly, "hourly");
        assertEquals(hourly.getString(R.string.next_24_hour_title), shown.get(1));
        List<HourRecord> hours = place.getHourlyForecasts();
        // The list holds exactly 24 rows, whatever number of hours was loaded.
        assertEquals(24, ((RecyclerView) hourly.findViewById(R.id.recycleview_hourly)).getAdapter().getItemCount());
        LocalDate previous = null;
        for (int i = 0; i < 24; i++) {
            View row = row(hourly, R.id.recycleview_hourly, i);
            HourRecord hour = hours.get(i);
            // a day title over the first hour of each of the place's own days
            LocalDate day = OffsetDateTime.parse(hour.getTime()).toLocalDate();
            TextView title = row.findViewById(R.id.section_title);
            // The first row always has a title, because previous starts as null; later rows have
            // one only where the place's date changes from the row before.
            assertEquals(!day.equals(previous), title.getVisibility() == View.VISIBLE);
            // The place's date is compared with the device's current date, so "Today" appears only
            // on rows whose place date matches the device date.
            assertEquals(day.equals(LocalDate.now()), "Today".contentEquals(title.getText()));
            previous = day;
            assertEquals(hhmm(hour.getTime()), text(row, R.id.hour_value));
            assertEquals("" + Math.round(hour.getTemperature().getCelsius()), text(row, R.id.current_value));
            assertEquals("" + Math.round(hour.getRealTemperature().getCelsius()), text(row, R.id.real_value));
            assertNotNull(((ImageView) row.findViewById(R.id.icon_weather)).getDrawable());
            assertEquals(hour.getPrecipitationPercent() + " %", text(row, R.id.preciptation_pecent));
            assertEquals(hour.getSummary(), text(row, R.id.weather_summary));
            // The wind value carries a leading space, and the unit here is "km/h", not the "Kmh"
            // shown on the page.
            assertEquals(" " + Math.round(hour.getWind().getKmh()), text(row, R.id.wind_value));
            assertEquals("km/h", text(row, R.id.wind_unit));
            assertEquals(hour.getWind().getDirection(), text(row, R.id.wind_direction));
        }
    }

    @Test
    public void alertsScreenOpensFromSettingsWithItsTitleAndSwitches() throws Exception {
        // This activity is built on its own, without the page, so no weather load is needed.
        MainSettingActivity settings = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        settings.findViewById(R.id.cmd_alert).performClick();
        AlertsActivity alerts = followStart(settings, AlertsActivity.class);
        List<String> shown = screenshot(alerts, "alerts");
        assertEquals(alerts.getString(R.string.alerts_set_label), shown.get(1));
        alerts.findViewById(R.id.action_back).performClick();
        // The back arrow must finish the screen rather than start another one.
        assertTrue(alerts.isFinishing());
    }

    /**
     * T2: the units screen shows the stored units (Fahrenheit, 12 hours, inches, mph, miles, inHg)
     * as the page does, stores new ones on OK, which the page and the hourly list then show, and
     * its back arrow discards. Codes: knots 5, ft/s 6; bar 4, mmHg 5.
     */
    @Test
    public void unitsScreenShowsAndStoresUnitsAndThePageAndHourlyListFollow() throws Exception {
        // Stores the non-metric units the Javadoc lists before the page opens, so the page's first
        // bind already uses them.
        repository.saveUnitsPreferences(false, true, false, 3, false, 2);
        MainActivity main = openPage();
        int d = R.id.section_details;
        assertEquals("" + Math.round(place.getTemperature().getFahrenheit()), text(main, d, R.id.real_value));
        assertEquals("F", text(main, d, R.id.unit_real));
        assertEquals("" + Math.round(place.getDewpoint().getFahrenheit()), text(main, d, R.id.dewpoint_value));
        // Visibility is converted from km at 1.609344 km per mile, so 16.09 km shows as 10.
        assertEquals("" + Math.round(place.getVisibility().getKmh() / 1.609344f), text(main, d, R.id.visibility_value));
        assertEquals("Mi", text(main, d, R.id.visibility_unit));
        assertEquals("inHg", text(main, d, R.id.pressure_unit));
        String firstHour = place.getHourlyForecasts().get(0).getTime();
        assertEquals(hAmPm(firstHour), text(main, R.id.section_preci, R.id.time_1));

        UnitsActivity units = openUnits(main);
        screenshot(units, "settings-units");
        for (int id : new int[] {R.id.temp_f, R.id.format_12, R.id.temp_in, R.id.format_mph, R.id.format_mi, R.id.format_inhg}) {
            assertTrue(units.getResources().getResourceEntryName(id), checked(units, id));
        }
        // Every choice is reversed in one call, including knots, which sits in a different row
        // from mph.
        click(units, R.id.temp_c, R.id.format_24, R.id.temp_mm, R.id.format_knots, R.id.format_km, R.id.format_bar);
        // Speed choices in separate rows must still exclude each other, so knots clears mph.
        assertFalse("one speed unit is checked across both rows", checked(units, R.id.format_mph));
        click(units, R.id.cmd_ok);
        assertTrue(units.isFinishing());
        UnitsSettings stored = repository.getSettings().getUnits();
        // The checks follow the six choices clicked above, with knots stored as 5 and bar as 4.
        assertTrue(stored.isCelsius());
        assertFalse(stored.is12Hour());
        assertTrue(stored.isMillimeters());
        assertEquals(5, stored.getWindUnit());
        assertTrue(stored.isMetricDistance());
        assertEquals(4, stored.getPressureUnit());
        // The page only updates after half a second of looper time.
        idle(Duration.ofMillis(500));
        assertEquals("C", text(main, d, R.id.unit_real));
        float mbar = place.getPressure().getMbar();
        // Bar is mbar / 1000, so 1013 mbar shows as about 1.013; the tolerance allows for rounding
        // to three decimals.
        assertEquals(mbar / 1000, Float.parseFloat(text(main, d, R.id.pressure_value)), 0.0011);
        assertEquals("Bar", text(main, d, R.id.pressure_unit));
        float kmh = place.getWind().getKmh();
        // Knots are km/h / 1.852, so 18.52 km/h shows as 10.
        assertEquals("" + Math.round(kmh / 1.852f), text(main, R.id.section_wind, R.id.wind_value));
        assertEquals("Knots", text(main, R.id.section_wind, R.id.wind_unit));

        click(openUnits(main), R.id.temp_f, R.id.format_12, R.id.format_fts, R.id.format_mmhg, R.id.cmd_ok);
        idle(Duration.ofMillis(500));
        // Feet per second come from km/h / 3.6, which gives m/s, then / 0.3048 m per foot. For
        // example, 36 km/h is 10 m/s, which is 32.8 ft/s and shows as 33.
        assertEquals("" + Math.round(kmh / 3.6f / 0.3048f), text(main, R.id.section_wind, R.id.wind_value));
        assertEquals("Ft/s", text(main, R.id.section_wind, R.id.wind_unit));
        // mmHg is mbar * 0.750062, so 1013 mbar shows about 759.8; the allowed error is one unit.
        assertEquals(mbar * 0.750062f, Float.parseFloat(text(main, d, R.id.pressure_value)), 1f);
        assertEquals("mmHg", text(main, d, R.id.pressure_unit));
        shoot(main, d, "section_details_other_units");

        units = openUnits(main);
        // The clicked choices are discarded by the back arrow, so the stored units stay Fahrenheit
        // and mmHg (code 5), which the checks below confirm.
        click(units, R.id.temp_c, R.id.format_bar, R.id.action_back);
        assertTrue(units.isFinishing());
        assertFalse(repository.getSettings().getUnits().isCelsius());
        assertEquals(5, repository.getSettings().getUnits().getPressureUnit());

        main.findViewById(R.id.section_hourly).findViewById(R.id.cmd_detail).performClick();
        HourlyActivity hourly = followStart(main, HourlyActivity.class);
        View row = row(hourly, R.id.recycleview_hourly, 0);
        HourRecord hour = place.getHourlyForecasts().get(0);
        // The hourly list follows the stored units: 12-hour times, Fahrenheit and ft/s, with its
        // own lowercase unit label.
        assertEquals(hAmPm(firstHour), text(row, R.id.hour_value));
        assertEquals("" + Math.round(hour.getTemperature().getFahrenheit()), text(row, R.id.current_value));
        assertEquals(" " + Math.round(hour.getWind().getKmh() / 3.6f / 0.3048f), text(row, R.id.wind_value));
        assertEquals("ft/s", text(row, R.id.wind_unit));
    }
}
