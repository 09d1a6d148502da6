/*
 * Checks that the repository handed out by the app's component keeps saved places, settings, the
 * remove-ads purchase and the open count. Each test writes through the first repository it gets
 * from the app object that AppTestBase supplies. It then reads back through a second repository
 * that restart builds from a fresh component on the same app. The place helper fakes a place
 * result with only an id, a name and a position, and ids turns a saved list into its ids so that
 * order can be compared.
 */
package lorrivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.core.imosys.AppTestBase;
import com.core.imosys.ui.main.MainActivity;
import com.core.imosys.ui.main.MainPresenterImpl;
import com.core.imosys.ui.main.MainView;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** P5, T2/T3/T5/T6/T7 and A2/S2 on the store side: the app's Repository over the Realm store. */
public class StoreTest extends AppTestBase {

    @Test
    public void placesAreFoundListedInOrderAndStayRemovedAfterARestart() {
        GeocoderApi repository = app.getComponent().dataComponent();
        // The three places go in an order that is neither by name nor by latitude, so the list
        // assertion below passes only if the store keeps insertion order.
        repository.saveLocation(place("place_59.91_10.75", "Oslo", 59.91, 10.75), false);
        repository.saveLocation(place("place_-12.05_-77.04", "Lima", -12.05, -77.04), false);
        repository.saveLocation(place("place_41.9_12.5", "Rome", 41.9, 12.5), false);

        PlaceModel lima = repository.getPlace("place_-12.05_-77.04");
        assertEquals("Lima", lima.getName());
        // A delta of 0 asks for the exact double back, so the longitude may not be rounded or
        // narrowed to float on its way through the store.
        assertEquals(-77.04, lima.getLongitude(), 0);
        assertEquals(List.of("place_59.91_10.75", "place_-12.05_-77.04", "place_41.9_12.5"),
                ids(repository.getSavedLocations()));

        // Removal is checked three ways: by lookup, by hasKey, and after restart, where the two
        // remaining places must still be in their saved order.
        repository.removeLocation("place_-12.05_-77.04");
        assertNull(repository.getPlace("place_-12.05_-77.04"));
        assertFalse(repository.hasKey("place_-12.05_-77.04"));

        // The second repository shares no objects with the first, so what it reads must have
        // outlived the first repository's memory.
        GeocoderApi restarted = restart();
        assertEquals(List.of("place_59.91_10.75", "place_41.9_12.5"), ids(restarted.getSavedLocations()));
        assertNull(restarted.getPlace("place_-12.05_-77.04"));
    }

    @Test
    public void settingsExistOnTheFirstStartAndKeepWhatIsSaved() {
        GeocoderApi repository = app.getComponent().dataComponent();
        AppSettings first = repository.getSettings();
        assertEquals("en-us", first.getLanguage().getCode());
        assertTrue(first.getUnits().isCelsius());
        assertEquals(60, first.getUpdateFrequency().getMinutes());
        assertTrue(first.getFeatures().isRadarEnabled() && first.getFeatures().isWindEnabled());
        assertFalse(first.getOngoingSetting().isEnabled());

        // Celsius, language, update frequency, radar and the ongoing flag are all set away from
        // the first-start values checked above, so a write that is lost shows up after restart.
        repository.saveUnitsPreferences(false, true, false, 3, false, 2);
        repository.setLanguageCode("de");
        repository.setUpdateFrequency(30);
        // The flags are read back below as photo, details, hourly, forecast, precipitation, air,
        // sun, moon, radar and wind, so the test expects the arguments in that order.
        repository.saveNotificationPreferences(false, true, true, false, true, false, false, true, false, true);
        repository.saveOngoingStatus(true);

        AppSettings saved = restart().getSettings();
        // The strict comparison needs the saves to stamp a later time than the one the first start
        // gave the settings.
        assertTrue(saved.getUpdatedTime() > first.getUpdatedTime());
        UnitsSettings units = saved.getUnits();
        // List.of boxes the booleans and ints, and List.equals compares element by element, so
        // getWindUnit and getPressureUnit must box to Integer 3 and 2; a long return would never
        // be equal.
        assertEquals(List.of(false, true, false, 3, false, 2), List.of(units.isCelsius(), units.is12Hour(),
                units.isMillimeters(), units.getWindUnit(), units.isMetricDistance(), units.getPressureUnit()));
        assertEquals("de", saved.getLanguage().getCode());
        assertEquals(30, saved.getUpdateFrequency().getMinutes());
        NotificationRecord f = saved.getFeatures();
        assertEquals(List.of(false, true, true, false, true, false, false, true, false, true),
                List.of(f.isPhotoEnabled(), f.isDetailsEnabled(), f.isHourlyEnabled(), f.isForecastEnabled(),
                        f.isPrecipitationEnabled(), f.isAirEnabled(), f.isSunEnabled(), f.isMoonEnabled(),
                        f.isRadarEnabled(), f.isWindEnabled()));
        assertTrue(saved.getOngoingSetting().isEnabled());
    }

    @Test
    public void purchaseAndOpenCountAreStored() {
        GeocoderApi repository = app.getComponent().dataComponent();
        assertEquals(0, repository.getOpenCount());
        // Robolectric's setup takes the activity through create, start and resume, and that one
        // start must raise the stored count from 0 to 1.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("the main screen counts one open", 1, repository.getOpenCount());

        // The presenter is built on the same repository, so the purchase it records is what the
        // restarted repository later reads.
        MainPresenterImpl<MainView> billing = new MainPresenterImpl<>(repository, new SchedulerProvider());
        billing.setView(main);
        // An unrelated product id must change nothing: isOffline stays true and the remove-ads
        // flag stays false.
        billing.onProductPurchased("other_product", null);
        assertTrue("ads are shown until remove_ads is bought", billing.isOffline());
        assertFalse(repository.isBuyRemoveAds());
        billing.onProductPurchased("remove_ads", null);
        assertFalse(billing.isOffline());

        // No activity is built after restart, so the open count must still be the 1 stored before
        // it.
        GeocoderApi restarted = restart();
        assertTrue(restarted.isBuyRemoveAds());
        assertTrue(restarted.isOnline());
        assertEquals(1, restarted.getOpenCount());
    }

    /** The app's wiring built again, as after a process restart: a new store on the same Realm. */
    private GeocoderApi restart() {
        return AppComponentImpl.builder().module(new AppModule(app)).build().dataComponent();
    }

    /**
     * The ids keep the list's order, so the comparisons check both which places are saved and
     * their order.
     */
    private static List<String> ids(List<PlaceModel> places) {
        List<String> ids = new ArrayList<>();
        for (PlaceModel place : places) {
            ids.add(place.getId());
        }
        return ids;
    }

    private static Place place(String id, String name, double latitude, double longitude) {
        return new Place() {
            public String getId() {
                return id;
            }

            public CharSequence getName() {
                return name;
            }

            public LatLng getLatLng() {
                return new LatLng(latitude, longitude);
            }
        };
    }
}
