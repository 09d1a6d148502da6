/*
 * End-to-end test of the first-run path. At each step it waits or clicks, then followStart
 * launches the activity the previous screen requested. show prints a heading and the text
 * screenshot returns, so the output lists what each screen displayed.
 */
package com.core.imosys;

import com.core.imosys.ui.dialog.language.LanguageDialog;
import com.core.imosys.ui.main.MainActivity;
import com.core.imosys.ui.splash.SplashActivity;
import com.core.imosys.ui.units.UnitsActivity;
import com.weather.realtimeforecast.accuracy.R;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import lorrivan.PlaceModel;

/**
 * The start: opens the app from the launcher on a first run, taps through the language and units
 * screens with their defaults and waits for the current-location page's weather. Prints the
 * visible text of each screen and writes a PNG of each to target/screens/.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash, "1-splash");
        // The next activity is read from the splash's start requests, so the looper has to run
        // until the splash has finished.
        waitFor("the splash to finish", splash::isFinishing);

        LanguageDialog language = followStart(splash, LanguageDialog.class);
        show(language, "2-language");
        // Tapping OK with nothing changed accepts the preselected language; the dialog's next
        // start request must be the units screen.
        language.findViewById(R.id.cmd_ok).performClick();

        UnitsActivity units = followStart(language, UnitsActivity.class);
        show(units, "3-units");
        units.findViewById(R.id.cmd_ok).performClick();

        MainActivity main = followStart(units, MainActivity.class);
        // All parts must hold together: the stored place has a temperature and a name, and the
        // page shows both, so the check passes only once data has reached both the repository and
        // the views.
        waitFor("the current-location page's weather", () -> {
            PlaceModel place = app.repository.getPlace("0");
            TextView degrees = main.findViewById(R.id.today_degree_value);
            TextView name = main.findViewById(R.id.place_label);
            return place != null && place.getCurrentTemperature() != null && degrees != null
                    && degrees.getText().length() > 0 && place.getName() != null
                    && name.getText().toString().equals(place.getName());
        });
        show(main, "4-main");
    }

    /**
     * Prints a header with the screen's class name, then one indented line per visible text, and
     * leaves a PNG under target/screens.
     */
    private static void show(Activity activity, String name) throws Exception {
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : screenshot(activity, name)) {
            System.out.println("   " + text);
        }
    }
}
