/*
 * Tests place each widget provider through the shadow AppWidgetManager, let PlaceZeroTest load
 * place zero's weather, and read the inflated views as the launcher shows them. The Launcher
 * shadow forwards provider-wide updates to every id of that provider, so placed views reflect
 * later redraws. Expected values are computed from the loaded PlaceModel: rounded degrees with a
 * degree sign, icon resources from WeatherIconMapper, and times formatted in the forecast's own
 * offset. The tests also cover unit changes through the repository, deleted widgets, and widgets
 * placed before any data exists.
 */
package com.core.imosys.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.core.imosys.background.PlaceZeroTest;
import com.weather.realtimeforecast.accuracy.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import lorrivan.DailyForecast;
import lorrivan.HourRecord;
import lorrivan.PlaceModel;
import lorrivan.UnitsSettings;
import lorrivan.WeatherIconMapper;

/** B3, B4, B5: each widget placed on the home screen, then read as the launcher shows it. */
@Config(shadows = WidgetTest.Launcher.class)
public class WidgetTest extends PlaceZeroTest {

    /** The home screen: an update for a provider reaches each of its widgets, as on a device. */
    @Implements(AppWidgetManager.class)
    public static class Launcher extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Turns an update addressed to a provider into one for all of its ids, so every widget
            // placed for that provider receives the new views.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private View place(Class<? extends android.appwidget.AppWidgetProvider> provider, int layout) {
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget returns the new widget id, and getViewFor gives the view the launcher would
        // show for it.
        return launcher.getViewFor(launcher.createWidget(provider, layout));
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private static int icon(View widget, int id) {
        // Compares the resource id the drawable was created from, not its pixels.
        return shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int iconOf(int weatherCode) {
        return WeatherIconMapper.getIconResource(app, weatherCode, false);
    }

    private static String degrees(double value) {
        // Rounds to the nearest whole degree: 21.5 becomes "22°".
        return Math.round(value) + "\u00b0";
    }

    @Test
    public void oneByOneShowsPlaceZeroInTheChosenUnit() {
        PlaceModel place = loadPlaceZero();
        View widget = place(WidgetProvider1x1.class, R.layout.widget_1x1);
        assertEquals(CITY, text(widget, R.id.location));
        assertEquals(degrees(place.getCurrentTemperature().getCelsius()), text(widget, R.id.current_temp));
        assertEquals(iconOf(place.getWeatherCode()), icon(widget, R.id.icon_weather));

        UnitsSettings units = repository.getSettings().getUnits();
        // Only the first flag changes to false; the other unit settings are passed back as stored.
        // The test then expects Fahrenheit.
        repository.saveUnitsPreferences(false, units.is12Hour(), units.isMillimeters(), units.getWindUnit(),
                units.isMetricDistance(), units.getPressureUnit());
        String fahrenheit = degrees(place.getCurrentTemperature().getFahrenheit());
        // The redraw after the unit change is asynchronous, so the Fahrenheit text is awaited, not
        // asserted at once.
        waitFor("the widget in Fahrenheit", () -> fahrenheit.equals(text(widget, R.id.current_temp)));
    }

    @Test
    public void clockWidgetShowsLocalTimeDateAndToday() {
        PlaceModel place = loadPlaceZero();
        DailyForecast today = place.getDailyForecasts().get(0);
        // The offset comes from today's forecast date, so the expected clock uses the place's
        // offset rather than the device zone.
        ZoneOffset offset = OffsetDateTime.parse(today.getDate()).getOffset();
        // Time is taken before and after placing the widget; if a minute ends in between, either
        // reading is accepted.
        String before = ZonedDateTime.now(offset).format(DateTimeFormatter.ofPattern("HH:mm"));
        View widget = place(WidgetProvider4x1_1.class, R.layout.widget_4x1_1);
        ZonedDateTime after = ZonedDateTime.now(offset);

        String time = text(widget, R.id.current_time);
        assertTrue(time, time.equals(before) || time.equals(after.format(DateTimeFormatter.ofPattern("HH:mm"))));
        // The month name is formatted with Locale.US, e.g. "March 5, 2024" style.
        assertEquals(after.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)), text(widget, R.id.current_date));
        assertEquals(degrees(place.getCurrentTemperature().getCelsius()), text(widget, R.id.current_temp));
        // Maximum then minimum, joined by "/", for example "25°/14°".
        assertEquals(degrees(today.getMaxTemperature().getCelsius()) + "/" + degrees(today.getMinTemperature().getCelsius()),
                text(widget, R.id.max_min_temp_day));
        assertEquals(iconOf(place.getWeatherCode()), icon(widget, R.id.current_weather_icon));
    }

    @Test
    public void hourlyWidgetShowsTheNextSixHours() {
        PlaceModel place = loadPlaceZero();
        View widget = place(WidgetProvider4x1_2.class, R.layout.widget_4x1_2);
        int[] hours = {R.id.hour_value_1, R.id.hour_value_2, R.id.hour_value_3, R.id.hour_value_4, R.id.hour_value_5, R.id.hour_value_6};
        int[] temps = {R.id.temp_value_1, R.id.temp_value_2, R.id.temp_value_3, R.id.temp_value_4, R.id.temp_value_5, R.id.temp_value_6};
        int[] icons = {R.id.weather_icon_1, R.id.weather_icon_2, R.id.weather_icon_3, R.id.weather_icon_4, R.id.weather_icon_5, R.id.weather_icon_6};
        long now = System.currentTimeMillis();
        for (int i = 0; i < 6; i++) {
            HourRecord hour = place.getHourlyForecasts().get(i);
            OffsetDateTime time = OffsetDateTime.parse(hour.getTime());
            // Subtracting i hours maps each slot back to the first one; e.g. slot 3 at 15:00 gives
            // 12:00, which must lie within an hour of now.
            long start = time.toInstant().toEpochMilli() - i * 3600_000L;
            assertTrue("slot " + i + " is " + i + " hours after the coming one", Math.abs(start - now) < 3600_000L);
            assertEquals(time.format(DateTimeFormatter.ofPattern("HH:mm")), text(widget, hours[i]));
            assertEquals(degrees(hour.getTemperature().getCelsius()), text(widget, temps[i]));
            assertEquals(iconOf(hour.getIcon()), icon(widget, icons[i]));
        }
    }

    /**
     * Android hands each widget broadcast to a new provider instance: after a later update, a
     * deleted widget of each kind no longer follows the data.
     */
    @Test
    public void deletedWidgetsStopFollowingTheDataAfterLaterUpdates() throws Exception {
        PlaceModel place = loadPlaceZero();
        View small = place(WidgetProvider1x1.class, R.layout.widget_1x1);
        View clock = place(WidgetProvider4x1_1.class, R.layout.widget_4x1_1);
        View hourly = place(WidgetProvider4x1_2.class, R.layout.widget_4x1_2);
        String hour = text(hourly, R.id.temp_value_1);
        for (Class<? extends AppWidgetProvider> kind : List.of(WidgetProvider1x1.class, WidgetProvider4x1_1.class, WidgetProvider4x1_2.class)) {
            // Each kind was placed once above, so ids[0] is that kind's only widget.
            int[] ids = AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, kind));
            // Each broadcast goes to a fresh provider instance: first an update over all ids, then
            // a delete for the first id.
            kind.getDeclaredConstructor().newInstance().onReceive(app,
                    new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
            kind.getDeclaredConstructor().newInstance().onReceive(app,
                    new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ids[0]));
        }

        UnitsSettings units = repository.getSettings().getUnits();
        repository.saveUnitsPreferences(false, units.is12Hour(), units.isMillimeters(), units.getWindUnit(),
                units.isMetricDistance(), units.getPressureUnit());
        // Draining the main looper lets any redraw from the unit change run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        String celsius = degrees(place.getCurrentTemperature().getCelsius());
        // One assert over the concatenation: all three must still show Celsius and the original
        // hourly value, e.g. "21°21°18°".
        assertEquals(celsius + celsius + hour, text(small, R.id.current_temp) + text(clock, R.id.current_temp) + text(hourly, R.id.temp_value_1));
    }

    /** Widgets put on the home screen before the first load stay blank, then draw when it is saved. */
    @Test
    public void widgetsPlacedBeforeAnyWeatherDrawWhenItIsSaved() {
        View small = place(WidgetProvider1x1.class, R.layout.widget_1x1);
        View clock = place(WidgetProvider4x1_1.class, R.layout.widget_4x1_1);
        View hourly = place(WidgetProvider4x1_2.class, R.layout.widget_4x1_2);
        // The concatenation equals "" only if all three texts are empty.
        assertEquals("", text(small, R.id.location) + text(clock, R.id.current_temp) + text(hourly, R.id.temp_value_6));

        PlaceModel place = loadPlaceZero();
        String temperature = degrees(place.getCurrentTemperature().getCelsius());
        // Waits until the save has drawn every widget; hourly slot 6 only needs to be non-empty.
        waitFor("the widgets to draw", () -> CITY.equals(text(small, R.id.location))
                && temperature.equals(text(clock, R.id.current_temp))
                && !text(hourly, R.id.temp_value_6).isEmpty());
    }
}
