/*
 * Tests write unit and feature preferences to the data component, open the matching screen, and
 * check what it shows and what it stores. The units test sends every wind and pressure code
 * through the units screen's OK button and checks that the wind row keeps a single checked button.
 * The feature test first loads the main screen and waits for place "0" weather. It then flips
 * switches through the hub and the Feature screen and waits for the main screen's sections to
 * follow.
 */
package com.core.imosys.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.core.imosys.AppTestBase;
import com.core.imosys.ui.feature.FeatureActivity;
import com.core.imosys.ui.main.MainActivity;
import com.core.imosys.ui.units.UnitsActivity;
import com.weather.realtimeforecast.accuracy.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import lorrivan.GeocoderApi;
import lorrivan.NotificationRecord;
import lorrivan.PlaceModel;

/** T2 and T6: the units screen's codes, and the Feature screen with the current-location page following it. */
public class UnitsAndSectionsTest extends AppTestBase {

    private GeocoderApi data() {
        return app.getComponent().dataComponent();
    }

    /** The main screen with the current-location page's weather shown, and its settings hub. */
    private MainSettingActivity openHubFromLoadedMain(MainActivity[] main) {
        // main is a one-element array so the caller also gets the MainActivity back alongside the
        // returned hub.
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for both the stored place "0" temperature and non-empty real_value text, so the
        // sections are drawn before their visibility is checked.
        waitFor("the current-location page's weather", () -> {
            PlaceModel place = data().getPlace("0");
            TextView value = main[0].findViewById(R.id.real_value);
            return place != null && place.getCurrentTemperature() != null
                    && value != null && value.getText().length() > 0;
        });
        click(main[0], R.id.open_setting);
        return followStart(main[0], MainSettingActivity.class);
    }

    @Test
    public void unitsScreenKeepsEverySpeedAndPressureCode() {
        for (int code = 1; code <= 6; code++) {
            // Pressure codes stop at 5, so wind code 6 is paired with pressure 5; codes 1 to 5 use
            // the same value for both.
            int pressure = Math.min(code, 5);
            data().saveUnitsPreferences(true, false, true, code, true, pressure);
            UnitsActivity units = Robolectric.buildActivity(UnitsActivity.class).setup().get();
            // OK saves what the screen loaded; left untouched, it must write back exactly the
            // codes stored above.
            click(units, R.id.cmd_ok);
            assertEquals(code, data().getSettings().getUnits().getWindUnit());
            assertEquals(pressure, data().getSettings().getUnits().getPressureUnit());
        }

        // a speed taken again after one in the other row stays the only one checked
        UnitsActivity units = Robolectric.buildActivity(UnitsActivity.class).setup().get();
        // Knots and mph sit in different rows of the wind choices; the clicks check that picking
        // one clears the other across rows.
        click(units, R.id.format_knots);
        click(units, R.id.format_mph);
        assertTrue(checked(units, R.id.format_mph));
        click(units, R.id.format_knots);
        assertTrue(checked(units, R.id.format_knots));
        assertFalse(checked(units, R.id.format_mph));
        click(units, R.id.cmd_ok);
        // Knots was the last choice, and it is stored as wind code 5.
        assertEquals(5, data().getSettings().getUnits().getWindUnit());
    }

    @Test
    public void featureScreenShowsStoredSwitchesStoresThemOnLeavingAndThePageFollows() throws Exception {
        // The sixth flag is false, and the test then expects section_air hidden and sw_air off, so
        // that position is the air flag.
        data().saveNotificationPreferences(true, true, true, true, true, false, true, true, true, true);
        MainActivity[] main = new MainActivity[1];
        MainSettingActivity hub = openHubFromLoadedMain(main);
        assertEquals(View.GONE, main[0].findViewById(R.id.section_air).getVisibility());
        assertEquals(View.VISIBLE, main[0].findViewById(R.id.section_details).getVisibility());

        click(hub, R.id.cmd_feature);
        FeatureActivity feature = followStart(hub, FeatureActivity.class);
        screenshot(feature, "settings-feature");
        assertFalse(checked(feature, R.id.sw_air));
        assertTrue(checked(feature, R.id.sw_detail));
        // Turns air on and details and radar off; the seven other switches stay on.
        click(feature, R.id.sw_air);
        click(feature, R.id.sw_detail);
        click(feature, R.id.sw_radar);
        // Leaving with back is what stores the switches, as the asserts after it check.
        feature.onBackPressed();
        assertTrue(feature.isFinishing());

        NotificationRecord stored = data().getSettings().getFeatures();
        assertTrue(stored.isAirEnabled());
        assertFalse(stored.isDetailsEnabled());
        assertFalse(stored.isRadarEnabled());
        assertTrue(stored.isPhotoEnabled() && stored.isHourlyEnabled() && stored.isForecastEnabled()
                && stored.isPrecipitationEnabled() && stored.isSunEnabled() && stored.isMoonEnabled()
                && stored.isWindEnabled());
        // The main screen follows asynchronously, so the hidden details section is awaited before
        // the other sections are checked.
        waitFor("the page to follow", () -> main[0].findViewById(R.id.section_details).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main[0].findViewById(R.id.section_air).getVisibility());
        assertEquals(View.GONE, main[0].findViewById(R.id.section_radar).getVisibility());
        assertEquals(View.VISIBLE, main[0].findViewById(R.id.section_wind).getVisibility());
    }
}
