/*
 * Fixed tables check AqiUtils band lookups and WindIconUtils mappings under a plain Application.
 * Each AQI band is probed at both its bounds for level text, colour and description. Compass
 * directions are probed at the edges of their sectors.
 */
package lorrivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The air-quality bands of the AQI section and the Dark Sky icon and wind-direction rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AqiAndIconTest {

    @Test
    public void eachAqiBandHasItsColourLevelAndDescriptionUpToItsUpperBound() {
        Context context = RuntimeEnvironment.getApplication();
        // lowest, highest, levels and colours are parallel by band: 101 and 150 must both give
        // "Unhealthy for sensitive groups" and 0xFFFF7E00.
        int[] lowest = {0, 51, 101, 151, 201, 301};
        int[] highest = {50, 100, 150, 200, 300, 500};
        String[] levels = {"Good", "Moderate", "Unhealthy for sensitive groups", "Unhealthy", "Very unhealthy", "Hazardous"};
        int[] colours = {0xFF00E400, 0xFFFFFF00, 0xFFFF7E00, 0xFFFF0000, 0xFF8F3F97, 0xFF7E0023};
        String previous = null;
        for (int band = 0; band < levels.length; band++) {
            String description = AqiUtils.getAqiDescriptionText(context, lowest[band]);
            // Each band's description must differ from the one before it, so neighbouring bands
            // cannot share text.
            assertNotEquals(previous, description);
            previous = description;
            for (int aqi : new int[] {lowest[band], highest[band]}) {
                assertEquals("level of " + aqi, levels[band], AqiUtils.getAqiLevelText(context, aqi));
                // getAqiColor returns a colour resource id, which is resolved here to an ARGB
                // value before comparing.
                assertEquals("colour of " + aqi, colours[band], context.getColor(AqiUtils.getAqiColor(aqi)));
                assertEquals("description of " + aqi, description, AqiUtils.getAqiDescriptionText(context, aqi));
            }
        }
        // 650 lies above the last band's bound of 500 and must still count as Hazardous.
        assertEquals("Hazardous", AqiUtils.getAqiLevelText(context, 650));
    }

    @Test
    public void darkSkyIconNamesGetTheirAccuWeatherCodesAndBearingsTheirCompassPoints() {
        String[] names = {"clear-day", "clear-night", "partly-cloudy-day", "partly-cloudy-night", "cloudy", "rain",
                "snow", "sleet", "hail", "thunderstorm", "tornado"};
        // tornado maps to 1, the same code as clear-day.
        int[] codes = {1, 33, 3, 35, 7, 18, 22, 25, 24, 15, 1};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], codes[i], WindIconUtils.getIconCode(names[i]));
        }
        // Directions change on 22.5° steps offset by half a step: 11.24 is still N and 11.25 is
        // NNE, while 348.75 wraps back to N.
        double[] bearings = {0, 11.24, 11.25, 45, 100, 101.25, 180, 236.25, 270, 348.74, 348.75, 359.9};
        String[] points = {"N", "N", "NNE", "NE", "E", "ESE", "S", "WSW", "W", "NNW", "N", "N"};
        for (int i = 0; i < bearings.length; i++) {
            assertEquals("bearing " + bearings[i], points[i], WindIconUtils.getWindDirection(bearings[i]));
        }
    }
}
