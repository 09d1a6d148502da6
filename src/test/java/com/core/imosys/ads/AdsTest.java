/*
 * Ad tests that drive MainActivity and the screens it opens, judging ads by visible text: showsAd
 * treats a shown view containing the exact text "Ad" as an ad, and the interstitial is found by
 * its "Close" text. Whether ads and interstitials appear depends on the repository's open count
 * and remove-ads flag, so tests that need a later open raise the count first. The purchase is
 * simulated by taking MainActivity's presenter as the billing handler and calling its callback
 * directly, and analytics are checked through log lines tagged FirebaseAnalytics.
 */
package com.core.imosys.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.core.imosys.AppTestBase;
import com.core.imosys.ui.daily.DailyActivity;
import com.core.imosys.ui.dialog.exitapp.ExitAppDialog;
import com.core.imosys.ui.feature.FeatureActivity;
import com.core.imosys.ui.hourly.HourlyActivity;
import com.core.imosys.ui.main.MainActivity;
import com.core.imosys.ui.notification.NotiAcitivity;
import com.core.imosys.ui.setting.MainSettingActivity;
import com.core.imosys.ui.units.UnitsActivity;
import com.weather.realtimeforecast.accuracy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** A1-A3, A5: ads while "remove_ads" is not owned, the purchase, the exit dialog, analytics. */
public class AdsTest extends AppTestBase {

    @Test
    public void adsShowOnEveryScreenWhileRemoveAdsIsNotOwned() throws Exception {
        // A raised open count makes this a later open, the case in which an interstitial is
        // expected; the first-open test asserts the opposite.
        repository.incrementOpenCount();
        MainActivity main = openMain();
        waitFor("the page's native ad", () -> showsAd(main.findViewById(R.id.section_ads)));
        // The interstitial is found by a shown "Close" view inside the activity's own window.
        waitFor("the interstitial on a later open", () -> !shownWithText(main, "Close").isEmpty());
        assertTrue(visibleText(main.getWindow().getDecorView()).contains("Ad"));
        screenshot(main, "ads-interstitial");
        // Clicking the first match dismisses it; the next assert runs without idling the looper,
        // so the close must take effect at once.
        shownWithText(main, "Close").get(0).performClick();
        assertTrue("the interstitial closes", shownWithText(main, "Close").isEmpty());
        View section = main.findViewById(R.id.section_ads);
        ((View) section.getParent().getParent()).scrollTo(0, section.getTop());
        screenshot(main, "ads-page");

        waitFor("the page's sections", () -> main.findViewById(R.id.section_7_days).isShown());
        // Each section has its own cmd_detail, so the lookup goes through the section view to
        // reach the right one.
        main.findViewById(R.id.section_7_days).findViewById(R.id.cmd_detail).performClick();
        assertBanner(followStart(main, DailyActivity.class));
        main.findViewById(R.id.section_hourly).findViewById(R.id.cmd_detail).performClick();
        assertBanner(followStart(main, HourlyActivity.class));

        main.findViewById(R.id.open_setting).performClick();
        MainSettingActivity settings = followStart(main, MainSettingActivity.class);
        assertBanner(settings);
        // Parallel arrays: the click on rows[i] must open screens[i], and each opened screen must
        // show its banner.
        int[] rows = {R.id.cmd_unit, R.id.cmd_notification, R.id.cmd_feature};
        Class<?>[] screens = {UnitsActivity.class, NotiAcitivity.class, FeatureActivity.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            // asSubclass turns the Class<?> into a Class of some Activity so that followStart's
            // type bound accepts it.
            assertBanner(followStart(settings, screens[i].asSubclass(Activity.class)));
        }
    }

    @Test
    public void removeAdsUnpaidKeepsAdsUntilThePurchaseCallbackReportsIt() throws Exception {
        repository.incrementOpenCount();
        MainActivity main = openMain();
        waitFor("the page's native ad", () -> showsAd(main.findViewById(R.id.section_ads)));
        // Tapping remove ads here only produces the billing init-error toast; the ad and the
        // stored flag must stay as they were.
        main.findViewById(R.id.ads_remove).performClick();
        assertEquals("Error when billing init. Please try again", ShadowToast.getTextOfLatestToast());
        assertTrue(showsAd(main.findViewById(R.id.section_ads)));
        assertFalse(repository.isBuyRemoveAds());

        // Reads the presenter field by reflection and casts it to IBillingHandler, so the purchase
        // callback can be fired without a billing service.
        BillingProcessor.IBillingHandler billing = (BillingProcessor.IBillingHandler) field(main, "presenter");
        // Only the product id remove_ads may set the flag; this first call shows that another id
        // leaves it false.
        billing.onProductPurchased("other_product", null);
        assertFalse(repository.isBuyRemoveAds());
        billing.onProductPurchased("remove_ads", null);
        assertTrue(repository.isBuyRemoveAds());
        // All three ad containers must become GONE on the current screen right after the callback,
        // without a restart.
        for (int id : new int[] {R.id.section_ads, R.id.ad_container, R.id.banner_container}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }

        // The next start: no ad anywhere, no interstitial.
        MainActivity next = openMain();
        waitFor("the page's weather", () -> next.findViewById(R.id.section_7_days).isShown());
        // Three seconds of virtual time pass, so any delayed ad load has run before its absence is
        // asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(next.findViewById(R.id.section_ads).isShown());
        assertFalse(next.findViewById(R.id.banner_container).isShown());
        // The interstitialAd field stays null here, so no interstitial was built for this open,
        // not merely hidden.
        assertNull(field(next, "interstitialAd"));
        next.findViewById(R.id.open_setting).performClick();
        MainSettingActivity settings = followStart(next, MainSettingActivity.class);
        assertFalse(settings.findViewById(R.id.banner_view).isShown());
        next.onBackPressed();
        ExitAppDialog exit = followStart(next, ExitAppDialog.class);
        assertFalse(exit.findViewById(R.id.section_ads).isShown());
    }

    @Test
    public void backOpensTheExitDialogWithItsAdExitClosesCancelStays() throws Exception {
        MainActivity main = openMain();
        waitFor("the page's native ad", () -> showsAd(main.findViewById(R.id.section_ads)));
        // On the first open no interstitial exists, and a count of 1 shows that this open itself
        // raised the count from a fresh install.
        assertNull("no interstitial on the first open", field(main, "interstitialAd"));
        assertEquals(1, repository.getOpenCount());

        main.onBackPressed();
        // peek leaves the request queued for followStart while keeping its intent for delivering
        // the result; the same request is reused in the second round.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        ExitAppDialog exit = followStart(main, ExitAppDialog.class);
        assertTrue(showsAd(exit.findViewById(R.id.section_ads)));
        screenshot(exit, "ads-exit");
        exit.findViewById(R.id.cmd_cancel).performClick();
        assertTrue(exit.isFinishing());
        // The dialog's result code is handed to main through receiveResult, as on a return from
        // the dialog; after cancel, main must keep running.
        shadowOf(main).receiveResult(request, shadowOf(exit).getResultCode(), null);
        assertFalse(main.isFinishing());

        main.onBackPressed();
        exit = followStart(main, ExitAppDialog.class);
        exit.findViewById(R.id.cmd_exit).performClick();
        // Same delivery after exit; this time main must finish.
        shadowOf(main).receiveResult(request, shadowOf(exit).getResultCode(), null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void analyticsEventsReachTheAnalyticsService() throws Exception {
        MainActivity main = openMain();
        waitFor("the page's native ad", () -> showsAd(main.findViewById(R.id.section_ads)));
        // Taps remove ads and later the radar, the two actions whose events are checked below.
        main.findViewById(R.id.ads_remove).performClick();
        View radar = main.findViewById(R.id.wind_radar);
        waitFor("the radar", radar::isShown);
        // A single ACTION_DOWN at (1, 1) is all the radar receives; no UP follows.
        radar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // One virtual second lets posted work run before the log is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StringBuilder log = new StringBuilder();
        // Gathers only lines tagged FirebaseAnalytics, joined by newlines so the assert message
        // shows all of them on failure.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            log.append(item.msg).append('\n');
        }
        // Events are matched on their logged text form name=..., params={...}, so a change in how
        // the event or its parameters are printed breaks these checks.
        assertTrue(log.toString(), log.toString().contains("name=Remove Ads, params={Buy=Remove Ads}"));
        assertTrue(log.toString(), log.toString().contains("name=Click, params={Map=FullMap}"));
    }

    private MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Looks up banner_view once, waits until it shows an ad, then saves a screenshot named after
     * the screen's class.
     */
    private void assertBanner(Activity screen) throws Exception {
        View banner = screen.findViewById(R.id.banner_view);
        waitFor(screen.getClass().getSimpleName() + "'s banner", () -> showsAd(banner));
        screenshot(screen, "ads-" + screen.getClass().getSimpleName());
    }

    /**
     * The view and all its ancestors must be shown, and some visible TextView under it must read
     * exactly "Ad", since List.contains compares with equals.
     */
    private static boolean showsAd(View view) {
        return view.isShown() && visibleText(view).contains("Ad");
    }

    /**
     * getDeclaredField searches only the owner's own class, not its superclasses, so the field
     * must be declared on that exact class.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
