/*
 * Tests MainActivity's places pager and drawer, adding, removing and reloading places, and the
 * page's top sections. Each test opens the screen and may add places through the
 * PlaceAutocompleteActivity form, which addThroughForm fills in and hands back. waitLoaded then
 * waits until pages and stored places are complete. Views are compared with values recomputed from
 * the stored PlaceModel through TimeFormatter and WeatherIconMapper. Some tests change the default
 * time zone, point the servers at a dead port, or age syncedAt in Realm to reach other paths.
 */
package com.core.imosys.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.imosys.background.PlaceZeroTest;
import com.core.imosys.ui.custom.section.SectionHourlyView;
import com.core.imosys.ui.custom.section.SectionPhotoView;
import com.core.imosys.ui.daily.DailyActivity;
import com.core.imosys.ui.detail.DetailFragment;
import com.google.android.gms.location.places.ui.PlaceAutocompleteActivity;
import com.weather.realtimeforecast.accuracy.R;

import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import lorrivan.DailyForecast;
import lorrivan.PlaceModel;
import lorrivan.TimeFormatter;
import lorrivan.UnitsSettings;
import lorrivan.WeatherIconMapper;

/** The main screen: places pager and drawer, add, remove and refresh, and the page's top sections. */
public class MainScreenTest extends PlaceZeroTest {

    private MainActivity open() {
        // The launch is counted before the activity is built, as a real launch would be.
        repository.incrementOpenCount();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void waitLoaded(MainActivity main, int pages) {
        waitFor(pages + " loaded pages", () -> {
            List<DetailFragment> fragments = main.getPagerAdapter().getFragments();
            // The page count must match exactly, so an extra page also keeps the wait going.
            if (fragments.size() != pages) {
                return false;
            }
            for (DetailFragment fragment : fragments) {
                PlaceModel place = repository.getPlace(fragment.getPageId());
                // A page counts as loaded only when its place has a name, at least 6 days for the
                // six-day section, and a drawn header label.
                if (place == null || place.getName() == null || place.getDailyForecasts().size() < 6
                        || text(fragment, R.id.place_label).isEmpty()) {
                    return false;
                }
            }
            return true;
        });
    }

    private static String text(DetailFragment page, int id) {
        // Reads from the fragment's view, which exists only after the fragment has been created.
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /** Adds a place through the search form, as a user fills it in. */
    private void addThroughForm(MainActivity main, String name, String lat, String lon) {
        main.findViewById(R.id.cmd_add_location).performClick();
        // The add button starts the search activity; its intent builds the form and later carries
        // the result back.
        Intent search = shadowOf(main).getNextStartedActivity();
        PlaceAutocompleteActivity form = Robolectric.buildActivity(PlaceAutocompleteActivity.class, search).setup().get();
        // The first child of the form's content root holds, in order, the name, latitude and
        // longitude fields, then the submit button at index 3.
        ViewGroup fields = (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) fields.getChildAt(0)).setText(name);
        ((EditText) fields.getChildAt(1)).setText(lat);
        ((EditText) fields.getChildAt(2)).setText(lon);
        fields.getChildAt(3).performClick();
        // Passes the form's result code and intent to MainActivity as the result of its search
        // request.
        shadowOf(main).receiveResult(search, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    @Test
    public void currentLocationPageShowsItsCityAndWeather() {
        MainActivity main = open();
        waitLoaded(main, 1);
        DetailFragment page = main.getPagerAdapter().getFragments().get(0);
        assertEquals("0", page.getPageId());
        assertEquals(CITY, text(page, R.id.place_label));
        assertFalse(text(page, R.id.today_degree_value).isEmpty());
    }

    @Test
    public void headerShowsTemperatureInTheChosenUnitMaxMinTextTimeAndBackground() {
        // A false first argument selects Fahrenheit, as the "F" unit below shows.
        repository.saveUnitsPreferences(false, false, true, 1, true, 1);
        MainActivity main = open();
        waitLoaded(main, 1);
        DetailFragment page = main.getPagerAdapter().getFragments().get(0);
        PlaceModel place = repository.getPlace("0");
        DailyForecast today = place.getDailyForecasts().get(0);
        // Values are rounded to whole degrees, so 71.6 is shown as "72".
        assertEquals("" + Math.round(place.getCurrentTemperature().getFahrenheit()), text(page, R.id.today_degree_value));
        assertEquals("F", text(page, R.id.unit_real));
        assertEquals("" + Math.round(today.getMaxTemperature().getFahrenheit()), text(page, R.id.max_value));
        assertEquals("" + Math.round(today.getMinTemperature().getFahrenheit()), text(page, R.id.min_value));
        assertEquals(place.getCondition(), text(page, R.id.weather_status));
        // The UTC offset comes from today's date string, so the times are shown in the place's own
        // zone.
        int offset = TimeFormatter.parseUtcOffsetMillis(today.getDate());
        assertEquals(TimeFormatter.formatTimeOfDay(offset), text(page, R.id.today_current_time));
        assertEquals(TimeFormatter.formatTimeWithContext(main, offset), text(page, R.id.date_time_label));
        ImageView background = page.getView().findViewById(R.id.bg_image);
        // The background is compared by the resource id chosen for the place's weather code.
        assertEquals(WeatherIconMapper.getBackgroundResource(main, place.getWeatherCode()),
                shadowOf(background.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void hourlyStripAndTodaysPhrase() {
        MainActivity main = open();
        waitLoaded(main, 1);
        DetailFragment page = main.getPagerAdapter().getFragments().get(0);
        PlaceModel place = repository.getPlace("0");
        // contains is used because the phrase holds more than the description.
        assertTrue(text(page, R.id.current_status).contains(place.getDailyForecasts().get(0).getDayIcon().getDescription()));
        RecyclerView strip = page.getView().findViewById(R.id.recycleview_hourly);
        assertEquals(place.getHourlyForecasts().size(), strip.getAdapter().getItemCount());
        View first = strip.getLayoutManager().findViewByPosition(0);
        assertEquals("" + Math.round(place.getHourlyForecasts().get(0).getTemperature().getCelsius()),
                ((TextView) first.findViewById(R.id.temp_value)).getText().toString().replaceAll("[^-0-9]", ""));
        assertEquals(TimeFormatter.formatOffsetTime(place.getHourlyForecasts().get(0).getTime(), false),
                ((TextView) first.findViewById(R.id.hour_value)).getText().toString());
    }

    @Test
    public void sixDaysWithDayAndNightIconsAndTheChart() {
        MainActivity main = open();
        waitLoaded(main, 1);
        View page = main.getPagerAdapter().getFragments().get(0).getView();
        List<DailyForecast> days = repository.getPlace("0").getDailyForecasts();
        // Six slots for the first six days; each has a name, a day icon and a night icon.
        int[] names = {R.id.day_1_name, R.id.day_2_name, R.id.day_3_name, R.id.day_4_name, R.id.day_5_name, R.id.day_6_name};
        int[] dayIcons = {R.id.day_1_max_ic_wea, R.id.day_2_max_ic_wea, R.id.day_3_max_ic_wea, R.id.day_4_max_ic_wea, R.id.day_5_max_ic_wea, R.id.day_6_max_ic_wea};
        int[] nightIcons = {R.id.night_1_max_ic_wea, R.id.night_2_max_ic_wea, R.id.night_3_max_ic_wea, R.id.night_4_max_ic_wea, R.id.night_5_max_ic_wea, R.id.night_6_max_ic_wea};
        for (int i = 0; i < 6; i++) {
            assertEquals(TimeFormatter.formatWeekday(days.get(i).getDate()), ((TextView) page.findViewById(names[i])).getText().toString());
            assertEquals(WeatherIconMapper.getIconResource(main, days.get(i).getDayIcon().getCode(), true),
                    shadowOf(((ImageView) page.findViewById(dayIcons[i])).getDrawable()).getCreatedFromResId());
            assertEquals(WeatherIconMapper.getIconResource(main, days.get(i).getNightIcon().getCode(), true),
                    shadowOf(((ImageView) page.findViewById(nightIcons[i])).getDrawable()).getCreatedFromResId());
        }
        // The temperature chart view must exist on the page.
        assertNotNull(page.findViewById(R.id.doubline_char));
    }

    @Test
    public void twoPlacesGiveTwoPagesAndASwipeShowsTheOtherPlace() {
        repository.saveLocation(null, true);
        MainActivity main = open();
        addThroughForm(main, "Paris", "48.85", "2.35");
        waitLoaded(main, 2);
        ViewPager pager = main.findViewById(R.id.viewpaper);
        assertEquals(2, pager.getAdapter().getCount());
        // Page 0 must be the current-location page.
        pager.setCurrentItem(0);
        assertEquals("0", main.getPagerAdapter().getFragments().get(pager.getCurrentItem()).getPageId());
        pager.setCurrentItem(1);
        // Page 1 must belong to the second saved place, so saved order and pager order agree.
        assertEquals(repository.getSavedLocations().get(1).getId(),
                main.getPagerAdapter().getFragments().get(pager.getCurrentItem()).getPageId());
    }

    @Test
    public void drawerListsEachPlaceWithTemperatureIconAndName() {
        MainActivity main = open();
        addThroughForm(main, "Paris", "48.85", "2.35");
        waitLoaded(main, 2);
        RecyclerView list = main.findViewById(R.id.location_container);
        // The wait also needs the second row's name, because rows bind their text after the count
        // changes.
        waitFor("the drawer rows", () -> list.getAdapter().getItemCount() == 2
                && !((TextView) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.location)).getText().toString().isEmpty());
        List<PlaceModel> places = repository.getSavedLocations();
        for (int i = 0; i < 2; i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            PlaceModel place = places.get(i);
            assertEquals(place.getName(), ((TextView) row.findViewById(R.id.location)).getText().toString());
            assertEquals("" + Math.round(place.getCurrentTemperature().getCelsius()), ((TextView) row.findViewById(R.id.today_degree_value)).getText().toString());
            assertEquals(WeatherIconMapper.getIconResource(main, place.getWeatherCode(), true),
                    shadowOf(((ImageView) row.findViewById(R.id.icon_weather)).getDrawable()).getCreatedFromResId());
        }

        UnitsSettings units = repository.getSettings().getUnits();
        // The same settings with a false first argument switch to Fahrenheit, and both drawer rows
        // must redraw.
        repository.saveUnitsPreferences(false, units.is12Hour(), units.isMillimeters(), units.getWindUnit(),
                units.isMetricDistance(), units.getPressureUnit());
        waitFor("the drawer in Fahrenheit", () -> "F".equals(rowText(list, 0, R.id.unit_real)) && "F".equals(rowText(list, 1, R.id.unit_real)));
        assertEquals("" + Math.round(places.get(1).getCurrentTemperature().getFahrenheit()), rowText(list, 1, R.id.today_degree_value));

        // a second tap on Paris's delete while the list redraws does nothing
        View delete = list.getChildAt(1).findViewById(R.id.layout_delete);
        // Tap, let the list redraw, then tap the same view again; only one place may be removed.
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        delete.performClick();
        waitFor("one drawer row", () -> list.getChildCount() == 1);
        // The only place left must be page 0.
        assertEquals(1, repository.getSavedLocations().size());
        // Rome's weather is not loaded yet: the row that showed Paris now shows Rome and no temperature
        addThroughForm(main, "Rome", "41.90", "12.50");
        // A short idle lets the drawer rebind the reused row before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Rome", rowText(list, 1, R.id.location));
        assertEquals("", rowText(list, 1, R.id.today_degree_value));
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    /** The header and hourly strip of a page bound before its place is stored show it once loaded. */
    @Test
    public void sectionsBoundBeforeTheirPlaceIsStoredShowItWhenLoaded() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The sections are built by hand outside MainActivity and bound to page "0" before the
        // store holds it.
        SectionPhotoView header = new SectionPhotoView(host);
        SectionHourlyView strip = new SectionHourlyView(host);
        LinearLayout column = new LinearLayout(host);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(header);
        column.addView(strip);
        host.setContentView(column);
        header.attachSource(repository, "0");
        strip.bindData(repository, "0");

        // Loading stores page 0, and the already bound sections must update themselves.
        loadPlaceZero();
        RecyclerView hours = strip.findViewById(R.id.recycleview_hourly);
        waitFor("the header and the hourly strip", () -> hours.getChildCount() > 0
                && CITY.equals(((TextView) header.findViewById(R.id.place_label)).getText().toString()));
    }

    @Test
    public void aPlaceAddedTwiceIsAddedOnce() {
        MainActivity main = open();
        addThroughForm(main, "Paris", "48.85", "2.35");
        // The same coordinates give the same id, so the second add must be ignored: page 0 plus
        // Paris makes 2.
        addThroughForm(main, "Paris", "48.85", "2.35");
        assertEquals(2, main.getPagerAdapter().getCount());
        assertEquals(2, repository.getSavedLocations().size());
    }

    @Test
    public void removedPlaceIsGoneAfterARestartAndPageZeroStays() {
        // The controller is kept so the first instance can be torn down before the restart.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Counted as a launch, the same way open() does it.
        repository.incrementOpenCount();
        MainActivity main = controller.setup().get();
        addThroughForm(main, "Paris", "48.85", "2.35");
        waitLoaded(main, 2);
        RecyclerView list = main.findViewById(R.id.location_container);
        waitFor("two drawer rows", () -> list.getChildCount() == 2);
        // The page 0 row has no delete control, so the current-location page cannot be removed.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.layout_delete).getVisibility());
        list.getChildAt(1).findViewById(R.id.layout_delete).performClick();
        waitFor("one drawer row", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, main.getPagerAdapter().getCount());
        assertEquals("0", main.getPagerAdapter().getFragments().get(0).getPageId());

        // A full teardown before a fresh instance proves the removal was stored, not only shown.
        controller.pause().stop().destroy();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, again.getPagerAdapter().getCount());
        assertEquals(1, repository.getSavedLocations().size());
    }

    @Test
    public void removingAnotherPlaceKeepsTheViewedPage() {
        MainActivity main = open();
        addThroughForm(main, "Paris", "48.85", "2.35");
        addThroughForm(main, "Rome", "41.90", "12.50");
        waitLoaded(main, 3);
        ViewPager pager = main.findViewById(R.id.viewpaper);
        String viewed = main.getPagerAdapter().getFragments().get(pager.getCurrentItem()).getPageId();
        // After the adds, the pager shows the last added place, Rome at index 2.
        assertEquals(main.getPagerAdapter().getFragments().get(2).getPageId(), viewed);
        RecyclerView list = main.findViewById(R.id.location_container);
        waitFor("three drawer rows", () -> list.getChildCount() == 3);
        // Deleting Paris moves Rome from index 2 to 1, yet the viewed page must still be Rome.
        list.getChildAt(1).findViewById(R.id.layout_delete).performClick();
        waitFor("two drawer rows", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(viewed, main.getPagerAdapter().getFragments().get(pager.getCurrentItem()).getPageId());
    }

    /** The device is in Berlin (UTC+1): 07:00 of a day in Tokyo (UTC+9) is 23:00 of the day before there. */
    @Test
    public void aPlaceEastOfTheDeviceShowsItsOwnWeekdaysAndDates() {
        // Both the Joda and the java.util defaults are saved, so the finally block can restore
        // them for later tests.
        DateTimeZone deviceZone = DateTimeZone.getDefault();
        TimeZone device = TimeZone.getDefault();
        DateTimeZone.setDefault(DateTimeZone.forOffsetHours(1));
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+01:00"));
        try {
            MainActivity main = open();
            addThroughForm(main, "Tokyo", "35.68", "139.65");
            waitLoaded(main, 2);
            View page = main.getPagerAdapter().getFragments().get(1).getView();
            List<DailyForecast> days = repository.getSavedLocations().get(1).getDailyForecasts();
            int[] names = {R.id.day_1_name, R.id.day_2_name, R.id.day_3_name, R.id.day_4_name, R.id.day_5_name, R.id.day_6_name};
            int[] dates = {R.id.date_1_name, R.id.date_2_name, R.id.date_3_name, R.id.date_4_name, R.id.date_5_name, R.id.date_6_name};
            for (int i = 0; i < 6; i++) {
                // The first 10 characters of the date string are the place's local yyyy-MM-dd
                // date, so the expected weekday does not depend on the device zone.
                LocalDate date = LocalDate.parse(days.get(i).getDate().substring(0, 10));
                assertEquals(date.format(DateTimeFormatter.ofPattern("EEE", Locale.US)), ((TextView) page.findViewById(names[i])).getText().toString());
                // Month and day appear without leading zeros.
                assertEquals(date.format(DateTimeFormatter.ofPattern("M/d/yyyy")), ((TextView) page.findViewById(dates[i])).getText().toString());
            }
            // The 7-day section's detail button starts DailyActivity, which is built from that
            // started intent.
            page.findViewById(R.id.section_7_days).findViewById(R.id.cmd_detail).performClick();
            DailyActivity daily = Robolectric.buildActivity(DailyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            RecyclerView list = daily.findViewById(R.id.recycleview_daily);
            waitFor("the daily rows", () -> list.getChildCount() > 0);
            LocalDate first = LocalDate.parse(days.get(0).getDate().substring(0, 10));
            // The daily list's first row uses the full weekday and month name.
            assertEquals(first.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US)),
                    ((TextView) list.getChildAt(0).findViewById(R.id.date_time)).getText().toString());
        } finally {
            DateTimeZone.setDefault(deviceZone);
            TimeZone.setDefault(device);
        }
    }

    @Test
    public void reloadShowsProgressThenTheOutcome() {
        MainActivity main = open();
        waitLoaded(main, 1);
        DetailFragment page = main.getPagerAdapter().getFragments().get(0);
        // The update time before the reload, to prove the reload stored new data.
        long before = repository.getPlace("0").getUpdatedTime();
        int toasts = ShadowToast.shownToastCount();
        page.getView().findViewById(R.id.cmd_reload).performClick();
        // The progress dialog must be showing right after the tap, before the load finishes.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor("the reload's toast", () -> ShadowToast.shownToastCount() > toasts);
        // On success, the toast reads "Load data success" and the progress dialog is dismissed.
        assertEquals("Load data success", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(repository.getPlace("0").getUpdatedTime() > before);

        // With every domain pointed at a dead port, the reload must end in the failure toast.
        pointDomainsAt("http://127.0.0.1:1");
        page.getView().findViewById(R.id.cmd_reload).performClick();
        waitFor("the failure toast", () -> "Load data fail".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aStalePageReloadsWhenShown() {
        MainActivity first = open();
        waitLoaded(first, 1);
        // Request-count baseline: a second launch with fresh data must not contact the server.
        int served = server.requestCount();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("a fresh page is not reloaded", served, server.requestCount());

        // The page was last loaded 31 minutes ago.
        long stale = System.currentTimeMillis() - 31 * 60 * 1000;
        // syncedAt is changed directly in Realm to age the page without going through the
        // repository.
        io.realm.Realm.getDefaultInstance().executeTransaction(realm ->
                realm.where(lorrivan.WeatherReport.class).equalTo("pageId", "0").findFirst().realmSet$syncedAt(stale));
        Robolectric.buildActivity(MainActivity.class).setup();
        // The stale page must be reloaded, which moves its update time past the aged value.
        waitFor("the stale page's reload", () -> repository.getPlace("0").getUpdatedTime() > stale);
    }
}
