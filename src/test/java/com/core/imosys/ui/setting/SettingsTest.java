/*
 * Robolectric tests open the settings hub, click its rows, follow each screen it starts, and check
 * what the screens show and what lands in the stored settings. Every test builds a fresh hub.
 * Shadow intents queue started activities and services, so a test can read them in order. A
 * changed language or data source must request a full reload from WeatherService. A cancel or an
 * unchanged choice must start nothing.
 */
package com.core.imosys.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.core.imosys.AppTestBase;
import com.core.imosys.service.WeatherService;
import com.core.imosys.ui.about.AboutActivity;
import com.core.imosys.ui.aleart.AlertsActivity;
import com.core.imosys.ui.dialog.datasource.DataSourceDialog;
import com.core.imosys.ui.dialog.language.LanguageDialog;
import com.core.imosys.ui.dialog.update.UpdateDialog;
import com.core.imosys.ui.feature.FeatureActivity;
import com.core.imosys.ui.notification.NotiAcitivity;
import com.core.imosys.ui.units.UnitsActivity;
import com.weather.realtimeforecast.accuracy.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import lorrivan.GeocoderApi;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import server.WeatherServer;

/** T1, T3-T5, T10, T11: the settings hub and the screens it opens. */
public class SettingsTest extends AppTestBase {

    private MainSettingActivity openHub() {
        // setup() runs create, start and resume, so the hub's views exist before the first click.
        return Robolectric.buildActivity(MainSettingActivity.class).setup().get();
    }

    /** Clicks as a user does: the click handlers ignore a second click until the looper runs. */
    private GeocoderApi data() {
        // The settings store that the dialogs write to; tests read it back after each dialog
        // closes instead of trusting what the UI shows.
        return app.getComponent().dataComponent();
    }

    private Intent nextStartedService() {
        // Pops the oldest service start recorded on the application, or null when none is queued,
        // which is how the cancel path proves no reload was sent.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void hubShowsTitleAndLanguageAndEachRowOpensItsScreen() throws Exception {
        MainSettingActivity hub = openHub();
        List<String> text = screenshot(hub, "settings-hub");
        assertTrue(text.toString(), text.contains("Settings"));
        assertEquals("English", ((TextView) hub.findViewById(R.id.current_language)).getText().toString());

        // rows and screens are parallel arrays: index 1 pairs cmd_unit with UnitsActivity, so
        // reordering one without the other breaks the loop.
        int[] rows = {R.id.cmd_lang, R.id.cmd_unit, R.id.cmd_source, R.id.cmd_update, R.id.cmd_feature,
                R.id.cmd_notification, R.id.cmd_alert, R.id.cmd_about};
        Class<?>[] screens = {LanguageDialog.class, UnitsActivity.class, DataSourceDialog.class, UpdateDialog.class,
                FeatureActivity.class, NotiAcitivity.class, AlertsActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(hub, rows[i]);
            // Each call consumes one recorded start, so a row that started two screens or none
            // would shift every later comparison.
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
        click(hub, R.id.action_back);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void privacyRowViewsThePrivacyLink() {
        MainSettingActivity hub = openHub();
        click(hub, R.id.cmd_privacy);
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The expected URI is built from the string resource, so the test follows whatever link
        // that resource holds.
        assertEquals(Uri.parse(hub.getString(R.string.privacy_link)), intent.getData());
    }

    @Test
    public void languageDialogStoresTheChoiceReloadsAllPlacesAndTheHubShowsIt() throws Exception {
        MainSettingActivity hub = openHub();
        click(hub, R.id.cmd_lang);
        LanguageDialog dialog = followStart(hub, LanguageDialog.class);
        RadioGroup group = dialog.findViewById(R.id.group_language);
        // Ten language choices, the first shown as English and checked while the stored language
        // is English.
        assertEquals(10, group.getChildCount());
        assertEquals("English", ((RadioButton) group.getChildAt(0)).getText().toString());
        assertTrue(((RadioButton) group.getChildAt(0)).isChecked());
        screenshot(dialog, "settings-language");

        // Child 2 is the choice that the following asserts expect to be stored as code "de" and
        // shown as "Deutsch".
        group.getChildAt(2).performClick();
        click(dialog, R.id.cmd_ok);
        assertTrue(dialog.isFinishing());
        assertEquals("de", data().getSettings().getLanguage().getCode());
        Intent reload = nextStartedService();
        assertEquals(WeatherService.class.getName(), reload.getComponent().getClassName());
        // The reload is a command carried in the EXTRA_COMMAND string extra, not a distinct intent
        // action.
        assertEquals("EXTRA_CMD_LOAD_ALL", reload.getStringExtra("EXTRA_COMMAND"));
        // The hub updates its language label through the main looper, so the queue is drained
        // before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Deutsch", ((TextView) hub.findViewById(R.id.current_language)).getText().toString());

        // cancel keeps the stored language
        click(hub, R.id.cmd_lang);
        dialog = followStart(hub, LanguageDialog.class);
        // The reopened dialog checks index 2, confirming the saved language round-trips into the
        // dialog.
        assertTrue(((RadioButton) ((RadioGroup) dialog.findViewById(R.id.group_language)).getChildAt(2)).isChecked());
        ((RadioGroup) dialog.findViewById(R.id.group_language)).getChildAt(0).performClick();
        click(dialog, R.id.cmd_cancel);
        assertTrue(dialog.isFinishing());
        assertEquals("de", data().getSettings().getLanguage().getCode());
        // The reload from the save was already consumed above, so any queued service here would
        // have come from the cancel.
        assertNull(nextStartedService());
    }

    @Test
    public void otherDataSourceIsStoredAndReloadsAllPlacesThroughItsLoader() throws Exception {
        data().saveLocation(null, true);
        // Port 0 lets the server take any free port; its URL is then bound to the
        // DARK_SKY_SERVERNAME domain so that source's requests reach it.
        WeatherServer darkSky = WeatherServer.start(0);
        RetrofitUrlManager.getInstance().putDomain("DARK_SKY_SERVERNAME", darkSky.url());
        try {
            MainSettingActivity hub = openHub();
            click(hub, R.id.cmd_source);
            DataSourceDialog dialog = followStart(hub, DataSourceDialog.class);
            assertTrue(((RadioButton) dialog.findViewById(R.id.rd_accuweather)).isChecked());
            click(dialog, R.id.cmd_save);
            assertTrue("the same source closes the dialog", dialog.isFinishing());
            assertNull(nextStartedService());
            // 0 is the stored code for the already-selected AccuWeather choice; saving it
            // unchanged closes the dialog at once without a reload.
            assertEquals(0, data().getDataSource());

            click(hub, R.id.cmd_source);
            dialog = followStart(hub, DataSourceDialog.class);
            screenshot(dialog, "settings-data-source");
            dialog.findViewById(R.id.rd_darksky).performClick();
            click(dialog, R.id.cmd_save);
            assertEquals(1, data().getDataSource());
            // Choosing rd_darksky stores 1 immediately, but the dialog stays open until the reload
            // ends, so both the request and the close are awaited.
            assertFalse("the dialog waits while the places reload", dialog.isFinishing());
            waitFor("the places to reload from Dark Sky", () -> darkSky.requestCount() > 0);
            waitFor("the dialog to close", dialog::isFinishing);
        } finally {
            // Runs even when an assertion fails, so the server never outlives the test.
            darkSky.stop();
        }
    }

    @Test
    public void refreshIntervalIsStoredAndShownCheckedNextTime() throws Exception {
        MainSettingActivity hub = openHub();
        int[] buttons = {R.id.rd_30, R.id.rd_1h, R.id.rd_2h, R.id.rd_3h};
        // Parallel to buttons: rd_1h at index 1 must store 60 minutes, rd_3h at index 3 must store
        // 180.
        int[] minutes = {30, 60, 120, 180};
        for (int i = 0; i < buttons.length; i++) {
            click(hub, R.id.cmd_update);
            UpdateDialog dialog = followStart(hub, UpdateDialog.class);
            if (i == 0) {
                screenshot(dialog, "settings-update");
            }
            // Picking a radio button alone saves and closes the dialog, with no OK step.
            click(dialog, buttons[i]);
            assertTrue(dialog.isFinishing());
            assertEquals(minutes[i], data().getSettings().getUpdateFrequency().getMinutes());

            click(hub, R.id.cmd_update);
            dialog = followStart(hub, UpdateDialog.class);
            assertEquals(buttons[i], ((RadioGroup) dialog.findViewById(R.id.radio_group)).getCheckedRadioButtonId());
            // Cancel closes the check dialog so the next pass opens a fresh one from the hub.
            click(dialog, R.id.cmd_cancel);
        }
    }

    @Test
    public void aboutShowsTitleAndVersion() throws Exception {
        MainSettingActivity hub = openHub();
        click(hub, R.id.cmd_about);
        AboutActivity about = followStart(hub, AboutActivity.class);
        List<String> text = screenshot(about, "settings-about");
        assertTrue(text.toString(), text.contains("About"));
        // The version text is matched literally and must agree with the app's version name.
        assertTrue(text.toString(), text.contains("Version: 1.3"));
        click(about, R.id.action_back);
        assertTrue(about.isFinishing());
    }
}
