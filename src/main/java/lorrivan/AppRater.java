/*
 * Rate-prompt gate: init runs once per launch, updates counters in the "apprater" preferences and
 * shows DialogRateMe when the thresholds are met; the dialog's listener writes the outcome back to
 * the same preferences, and openStorePage opens the listing.
 */
package lorrivan;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.core.imosys.ui.custom.DialogRateMe;

/**
 * Asks the user to rate the app once it has been opened often and long enough. Launches and the
 * date of the first launch are kept in the "apprater" preferences. "Yes" opens the store page and
 * stops the asking; "no" asks again after as many launches and days once more, unless "don't ask
 * again" is checked, which stops it for good. The checkbox is offered from the second prompt on.
 */
public class AppRater {
    /**
     * Renaming a key resets the stored state for existing installs, since the old values are no
     * longer read.
     */
    static final String PREFS = "apprater";
    static final String KEY_LAUNCHES = "launch_count";
    static final String KEY_FIRST_LAUNCH = "date_firstlaunch";
    static final String KEY_PROMPTS = "prompt_count";
    static final String KEY_STOPPED = "dontshowagain";

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Counts this launch and shows the rate dialog when at least {@code launches} launches and
     * {@code days} days since the first launch have passed and the asking has not been stopped.
     */
    public static void init(final Activity activity, final String packageName, int days, int launches) {
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        // Once stopped, not even the launch count changes.
        if (prefs.getBoolean(KEY_STOPPED, false)) return;

        long now = System.currentTimeMillis();
        int count = prefs.getInt(KEY_LAUNCHES, 0) + 1;
        long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, 0);
        // A stored 0 means no first launch was recorded, so this launch becomes the first.
        if (firstLaunch == 0) firstLaunch = now;
        // The launch is counted even when the checks below return early.
        prefs.edit().putInt(KEY_LAUNCHES, count).putLong(KEY_FIRST_LAUNCH, firstLaunch).apply();

        // days times a long constant is computed in long, so it does not overflow. Example: days 3
        // and launches 5 show the dialog on the fifth or later launch at least 72 hours after the
        // first; a finishing activity skips it.
        if (count < launches || now - firstLaunch < days * DAY_MILLIS || activity.isFinishing()) return;

        int prompts = prefs.getInt(KEY_PROMPTS, 0);
        // Counted before showing, so the next prompt offers the checkbox even if neither listener
        // method runs for this one.
        prefs.edit().putInt(KEY_PROMPTS, prompts + 1).apply();

        // The second argument is true from the second prompt on.
        DialogRateMe dialog = new DialogRateMe(activity, prompts > 0);
        dialog.setListener(new DialogRateMe.RateListener() {
            @Override
            public void onYesClicked(boolean dontAgainChecked, boolean showDontAgain) {
                // Yes stops the asking whatever the checkbox says.
                prefs.edit().putBoolean(KEY_STOPPED, true).apply();
                openStorePage(activity, packageName);
            }

            @Override
            public void onNoClicked(boolean dontAgainChecked, boolean showDontAgain) {
                if (showDontAgain && dontAgainChecked) {
                    prefs.edit().putBoolean(KEY_STOPPED, true).apply();
                } else {
                    // Start counting again from now.
                    prefs.edit().putInt(KEY_LAUNCHES, 0)
                            .putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis()).apply();
                }
            }
        });
        dialog.show();
    }

    /** The store app's page for the package, or its web page when no app handles the first. */
    static void openStorePage(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // resolveActivity returns null when no installed app handles market links, so the https
        // page is tried; if that has no handler either, the exception is caught and a message is
        // passed to Logger.logWarning.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.logWarning("No activity shows " + intent.getData());
        }
    }
}
