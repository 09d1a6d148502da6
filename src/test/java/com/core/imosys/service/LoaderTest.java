/*
 * Runs ForecastLoader, CurrentWeatherLoader and WeatherService against the local weather server.
 * Results are checked two ways: by the per-page integer broadcasts collected by listen, and by the
 * PlaceModel in the store. Success broadcasts 1 and failure broadcasts 0. Every test starts from a
 * store holding page "0" for the device location. The store's data-source setting switches between
 * the 24-hour/15-day source and the Dark Sky source with 48 hours and 8 days.
 */
package com.core.imosys.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import com.core.imosys.AppTestBase;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import lorrivan.DailyForecast;
import lorrivan.GeocoderApi;
import lorrivan.PlaceModel;

/** P1, T4 and B6: the loaders and WeatherService against the local weather server. */
public class LoaderTest extends AppTestBase {
    /**
     * Rome's id in the same coordinate form addPlace builds.
     */
    private static final String ROME = "place_41.9_12.5";

    private GeocoderApi repository;

    @Before
    public void openStore() {
        repository = app.getComponent().dataComponent();
        // The cast selects the saveLocation overload that takes a Place, since a bare null would
        // match more than one.
        repository.saveLocation((Place) null, true);
    }

    @Test
    public void currentLocationPageGetsItsPlaceAndWeather() {
        // The receiver is registered before the loader starts, so the first result cannot be
        // missed.
        List<Integer> results = listen("0");
        // Constructing the loader starts the load on its own, so the object is not kept.
        new ForecastLoader(repository, app, "0");
        // The wait also needs the name, in case the broadcast arrives before the stored place is
        // complete.
        waitFor("page 0 and its name", () -> !results.isEmpty() && CITY.equals(repository.getPlace("0").getName()));

        assertEquals(List.of(1), results);
        PlaceModel page = repository.getPlace("0");
        assertEquals(LATITUDE, page.getLatitude(), 0);
        assertEquals(LONGITUDE, page.getLongitude(), 0);
        // The location key is "geo_" plus latitude and longitude with four decimals; 48.85 and
        // 2.35 give "geo_48.8500_2.3500".
        assertEquals("geo_52.5200_13.4050", page.getLocationKey());
        assertNotNull(page.getCondition());
        assertTrue(page.getCurrentTemperature().getCelsius() > -60 && page.getCurrentTemperature().getCelsius() < 60);
        // This source gives 24 hourly and 15 daily forecasts; the Dark Sky test expects 48 and 8.
        assertEquals(24, page.getHourlyForecasts().size());
        assertEquals(15, page.getDailyForecasts().size());
        assertTrue("AQI " + page.getAqi(), page.getAqi() > 0);
    }

    @Test
    public void withoutADeviceLocationThePageComesFromTheIpLookup() {
        server.placeAddress("127.0.0.1", 48.85, 2.35, "Paris");
        shadowOf((LocationManager) app.getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        List<Integer> results = listen("0");
        new ForecastLoader(repository, app, "0");
        waitFor("page 0", () -> !results.isEmpty());

        PlaceModel page = repository.getPlace("0");
        assertEquals(List.of(1), results);
        assertEquals(48.85, page.getLatitude(), 0);
        assertEquals(2.35, page.getLongitude(), 0);
        assertEquals("geo_48.8500_2.3500", page.getLocationKey());
        assertEquals(15, page.getDailyForecasts().size());
    }

    @Test
    public void darkSkySourceFillsThePage() throws Exception {
        List<Integer> results = listen("0");
        // CurrentWeatherLoader is the Dark Sky source.
        new CurrentWeatherLoader(repository, app, "0");
        waitFor("page 0", () -> !results.isEmpty());

        assertEquals(List.of(1), results);
        PlaceModel page = repository.getPlace("0");
        assertEquals(LATITUDE, page.getLatitude(), 0);
        assertNotNull(page.getCondition());
        assertEquals("Dark Sky's 48 hours", 48, page.getHourlyForecasts().size());
        assertEquals(8, page.getDailyForecasts().size());
        assertTrue(page.getAqi() > 0);
        // the day's high and low as the server gives them in °F, stored in °C
        JsonObject today = JsonParser.parseReader(new InputStreamReader(
                new URL(server.url() + "/forecast/key/" + LATITUDE + "," + LONGITUDE + "?units=us").openStream()))
                .getAsJsonObject().getAsJsonObject("daily").getAsJsonArray("data").get(0).getAsJsonObject();
        DailyForecast first = page.getDailyForecasts().get(0);
        // Converts with (F - 32) * 5 / 9; for example, 50 °F becomes 10 °C, within 0.01.
        assertEquals((today.get("temperatureHigh").getAsDouble() - 32) * 5 / 9, first.getMaxTemperature().getCelsius(), 0.01);
        assertEquals((today.get("temperatureLow").getAsDouble() - 32) * 5 / 9, first.getMinTemperature().getCelsius(), 0.01);
    }

    @Test
    public void serviceLoadsEveryPageOrTheNamedOne() {
        // Rome is added as a second place that is not the current location.
        repository.saveLocation(rome(), false);
        List<Integer> here = listen("0");
        List<Integer> rome = listen(ROME);

        // Load-all with no page id must load both page "0" and Rome, one success each.
        app.startService(command("EXTRA_CMD_LOAD_ALL", null));
        waitFor("both pages", () -> here.size() == 1 && rome.size() == 1);
        assertEquals(List.of(1), here);
        assertEquals(List.of(1), rome);
        assertEquals("geo_41.9000_12.5000", repository.getPlace(ROME).getLocationKey());
        assertEquals(24, repository.getPlace(ROME).getHourlyForecasts().size());

        // Data source 1 selects the Dark Sky source, so Rome's reload gives 48 hourly forecasts.
        repository.setDataSource(1);
        app.startService(command("EXTRA_CMD_RELOAD_PAGE", ROME));
        waitFor("Rome again", () -> rome.size() == 2);
        assertEquals(48, repository.getPlace(ROME).getHourlyForecasts().size());
        // A plain load after a reload must broadcast success again, which makes three 1s in a row.
        app.startService(command("EXTRA_CMD_LOAD_PAGE", ROME));
        waitFor("Rome a third time", () -> rome.size() == 3);
        assertEquals(List.of(1, 1, 1), rome);
        // Page "0" was loaded only by the load-all command.
        assertEquals("only the named page", 1, here.size());
    }

    @Test
    public void aFailedAnswerTakesTheFailurePaths() {
        repository.saveLocation(rome(), false);
        List<Integer> rome = listen(ROME);

        // AccuWeather refuses an unknown location key: the page falls back to Dark Sky
        repository.updateStringPreference(ROME, "nowhere");
        app.startService(command("EXTRA_CMD_LOAD_PAGE", ROME));
        waitFor("the fallback", () -> rome.size() == 1);
        assertEquals(List.of(1), rome);
        // 48 hourly forecasts prove the data came from Dark Sky.
        assertEquals(48, repository.getPlace(ROME).getHourlyForecasts().size());

        // no server answers: both sources report the failure
        pointDomainsAt("http://127.0.0.1:1");
        app.startService(command("EXTRA_CMD_RELOAD_PAGE", ROME));
        waitFor("the failure", () -> rome.size() == 2);
        // With data source 1, the Dark Sky path is tried alone and must fail too.
        repository.setDataSource(1);
        app.startService(command("EXTRA_CMD_RELOAD_PAGE", ROME));
        waitFor("the failure", () -> rome.size() == 3);
        // One success from the fallback, then two failures.
        assertEquals(List.of(1, 0, 0), rome);
    }

    /**
     * A null page id is passed for the load-all command.
     */
    private Intent command(String command, String pageId) {
        return new Intent(app, WeatherService.class).putExtra("EXTRA_COMMAND", command)
                .putExtra("EXTRA_PAGE_ID", pageId);
    }

    /** The results broadcast for the page, in order, as a receiver of the page id hears them. */
    private List<Integer> listen(String pageId) {
        List<Integer> results = new ArrayList<>();
        // The page id is the broadcast action, so each page's receiver hears only its own results.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra is recorded as -1, so it cannot pass for a success or a failure.
                results.add(intent.getIntExtra("BROAD_CAST_EXTRA", -1));
            }
        }, new IntentFilter(pageId));
        return results;
    }

    private static Place rome() {
        // Supplies Rome's id, name and coordinates as a Place.
        return new Place() {
            public String getId() {
                return ROME;
            }

            public CharSequence getName() {
                return "Rome";
            }

            public LatLng getLatLng() {
                return new LatLng(41.9, 12.5);
            }
        };
    }
}
