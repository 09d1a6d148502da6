/*
 * Drives the rate-me prompt through repeated launches and checks the demo screen's native-ad card
 * under Robolectric. The helpers rateMe and launchUntilPrompt only look at dialogs Robolectric
 * recorded as shown, so a prompt is observed by whether a new DialogRateMe instance appears.
 * Launches come either from building MainActivity or from calling AppRater.init on a plain
 * Activity with the arguments 0 and 3. The tests compare dialogs with ==, so "no new prompt" means
 * the latest dialog is still the same object.
 */
package com.core.imosys.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.core.imosys.AppTestBase;
import com.core.imosys.ui.custom.DialogRateMe;
import com.core.imosys.ui.fragement_demo.DemoActivity;
import com.core.imosys.ui.main.MainActivity;
import com.weather.realtimeforecast.accuracy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import lorrivan.AppRater;

/** A4 the rate-me prompt, A6 the demo screen's native-ad card. */
public class RateMeAndDemoTest extends AppTestBase {

    @Test
    public void rateMeAppearsOnTheThirdLaunchAndYesOpensTheStorePage() throws Exception {
        // Kept from the last loop pass, because the store intent is started from the activity that
        // showed the prompt on the third launch.
        MainActivity main = null;
        for (int launch = 1; launch <= 3; launch++) {
            // The check runs before each launch, so the prompt must still be absent after the
            // first and the second launch.
            assertNull("no prompt before launch " + launch, rateMe());
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        DialogRateMe dialog = rateMe();
        // The first prompt hides the don't-ask-again box; the second test expects the repeat
        // prompt to show it.
        assertEquals(View.GONE, dialog.findViewById(R.id.dont_again).getVisibility());
        dialog.findViewById(R.id.cmd_yes).performClick();
        assertTrue(!dialog.isShowing());
        // Yes must start an ACTION_VIEW intent whose data ends with details?id= followed by the
        // app's own package name.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().endsWith("details?id=" + app.getPackageName()));

        // Four more launches span more than one three-launch cycle, so a new prompt would appear
        // here if Yes had not stopped the asking.
        for (int launch = 0; launch < 4; launch++) {
            Robolectric.buildActivity(MainActivity.class).setup();
        }
        assertTrue("yes stops the asking", rateMe() == dialog);
    }

    @Test
    public void noAsksAgainLaterAndDontAskAgainStopsIt() {
        // A bare Activity is the host, so only the explicit AppRater.init calls below count as
        // launches.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogRateMe first = launchUntilPrompt(activity);
        first.findViewById(R.id.cmd_no).performClick();

        DialogRateMe second = launchUntilPrompt(activity);
        // Identity comparison: a different DialogRateMe object proves a fresh prompt was shown.
        assertTrue("asked again after three more launches", second != first);
        CheckBox dontAgain = second.findViewById(R.id.dont_again);
        assertEquals(View.VISIBLE, dontAgain.getVisibility());
        dontAgain.setChecked(true);
        second.findViewById(R.id.cmd_no).performClick();

        // Six launches are two full three-launch cycles, so a prompt would have appeared twice had
        // the box not been checked.
        for (int launch = 0; launch < 6; launch++) {
            AppRater.init(activity, activity.getPackageName(), 0, 3);
        }
        assertTrue(ShadowDialog.getLatestDialog() == second);
        // No stays on the current screen, so no store page may have been opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void demoScreenShowsItsNativeAdCard() throws Exception {
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        View card = demo.findViewById(R.id.nativeAdsView);
        assertTrue(card.isShown());
        // The screenshot's texts must include the sponsored label, which shows the ad card was
        // actually drawn.
        assertTrue(screenshot(demo, "ads-demo").contains(demo.getString(R.string.sponsored)));
    }

    /** Launches as MainActivity calls AppRater until the prompt shows; it must by the third. */
    private static DialogRateMe launchUntilPrompt(Activity activity) {
        // Baseline dialog; any change to the latest dialog before the third call means the prompt
        // came too early.
        Dialog before = ShadowDialog.getLatestDialog();
        for (int launch = 1; launch <= 3; launch++) {
            assertTrue("no prompt before launch " + launch, ShadowDialog.getLatestDialog() == before);
            AppRater.init(activity, activity.getPackageName(), 0, 3);
        }
        // Drawn before the user can tap it.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast assumes the latest dialog is the prompt; any other dialog makes the test fail
        // with a ClassCastException.
        return (DialogRateMe) ShadowDialog.getLatestDialog();
    }

    /** The rate-me prompt shown last (the page's progress dialogs aside), or null. */
    private static DialogRateMe rateMe() {
        // The loop keeps scanning to the end so the last shown DialogRateMe wins, and progress
        // dialogs of other types are skipped.
        DialogRateMe last = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof DialogRateMe) {
                last = (DialogRateMe) dialog;
            }
        }
        // Null when no rate-me prompt has been shown yet.
        return last;
    }
}
