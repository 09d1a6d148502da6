/*
 * Launcher tests that branch on the stored open count: with the count already raised, the splash
 * goes straight to the main screen, while a fresh install passes through the language and units
 * screens, whose choices must end up in the repository settings.
 */
package com.core.imosys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.core.imosys.ui.dialog.language.LanguageDialog;
import com.core.imosys.ui.main.MainActivity;
import com.core.imosys.ui.splash.SplashActivity;
import com.core.imosys.ui.units.UnitsActivity;
import com.weather.realtimeforecast.accuracy.R;

import android.widget.RadioGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

import lorrivan.UnitsSettings;

/** S1 and S2: the launcher start, for a returning user and on the first run. */
public class LaunchTest extends AppTestBase {

    @Test
    public void returningUserGoesFromTheSplashToTheMainScreen() {
        // Raising the open count before the splash exists is what makes this a returning user;
        // without it the splash requests the language screen and followStart fails.
        app.repository.incrementOpenCount();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the splash to finish", splash::isFinishing);
        assertNotNull(followStart(splash, MainActivity.class));
    }

    @Test
    public void firstRunAsksLanguageThenUnitsAndStoresThem() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the splash to finish", splash::isFinishing);

        LanguageDialog language = followStart(splash, LanguageDialog.class);
        language.onBackPressed();
        assertFalse("back is blocked on the first run", language.isFinishing());
        RadioGroup group = language.findViewById(R.id.group_language);
        // check takes a view id, so this selects the radio button whose id is 1, not necessarily
        // the second child; the later read of child 1 and the expected "fr" and "Français" rely on
        // the two being the same button.
        group.check(1);
        language.findViewById(R.id.cmd_ok).performClick();
        assertTrue(language.isFinishing());
        // Reads the label of child 1 for the later check that the selected option is the French
        // one.
        String chosen = ((android.widget.RadioButton) group.getChildAt(1)).getText().toString();

        UnitsActivity units = followStart(language, UnitsActivity.class);
        units.onBackPressed();
        assertFalse("back is blocked on the first run", units.isFinishing());
        // Fahrenheit is the one non-default unit choice here, so isCelsius must come back false
        // after saving.
        units.findViewById(R.id.temp_f).performClick();
        units.findViewById(R.id.cmd_ok).performClick();
        assertNotNull(followStart(units, MainActivity.class));

        // Both choices are checked in the repository rather than on the screens, which shows OK
        // stored them and did not merely display them.
        assertEquals("fr", app.repository.getSettings().getLanguage().getCode());
        assertEquals("Français", chosen);
        UnitsSettings stored = app.repository.getSettings().getUnits();
        assertFalse(stored.isCelsius());
    }
}
