/*
 * Shared Robolectric base for app tests. startDevice runs before each test to fake the device, the
 * helpers drive the app, and uninstall resets process-wide state afterwards. Before each test the
 * local WeatherServer is started once per JVM, every named API domain is redirected to it,
 * location permission and a last-known GPS fix are installed, and DeviceGeocoder answers reverse
 * lookups. Tests then call waitFor, which advances the main looper and runs queued service starts,
 * and followStart, which turns a recorded activity request into a running activity.
 */
package com.core.imosys;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import lorrivan.Repository;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import server.WeatherServer;

/**
 * Runs the real ApplicationImpl as a device would: the local weather server up and every API
 * domain pointed at it, location permission granted, a device location and its geocoder answer
 * set. Started services and activities are run the way Android would run them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppTestBase.DeviceGeocoder.class)
public abstract class AppTestBase {
    /**
     * Coordinates of the last-known GPS fix set in startDevice; CITY is the locality
     * DeviceGeocoder reports for any point.
     */
    public static final double LATITUDE = 52.52;
    public static final double LONGITUDE = 13.405;
    public static final String CITY = "Berlin";

    /**
     * Static, so one server serves every test in the JVM; it is started by the first startDevice
     * and not stopped by this class.
     */
    protected static WeatherServer server;
    protected ApplicationImpl app;
    protected Repository repository;

    @Before
    public void startDevice() {
        // Started only while the static field is still null, so later tests reuse the same server
        // and its address.
        if (server == null) {
            server = WeatherServer.start(0);
        }
        // The cast throws unless the application class is ApplicationImpl; repository is taken
        // from it so tests read the same store the app writes.
        app = (ApplicationImpl) RuntimeEnvironment.getApplication();
        repository = app.repository;
        // Redirecting on every test, not only when the server starts, restores the domains if a
        // test pointed them elsewhere with this same method.
        pointDomainsAt(server.url());
        // Both permissions are granted, so a location check passes whichever precision the app
        // asks for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The fix is installed as the GPS provider's last-known location, not delivered as an
        // update, and its time is set to now rather than left at zero.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(LATITUDE);
        location.setLongitude(LONGITUDE);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** The device's geocoder: every place it is asked about lies in CITY. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setLocality(CITY);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }

    /** The store lives as long as the process; each test starts on a fresh install. */
    @After
    public void uninstall() throws Exception {
        // Clears the map in Realm's private static field instances, under Realm.class's monitor,
        // so the next test does not find this test's cached instances; getDeclaredField throws if
        // the field is absent, which fails the teardown.
        Field instances = io.realm.Realm.class.getDeclaredField("instances");
        instances.setAccessible(true);
        synchronized (io.realm.Realm.class) {
            ((Map<?, ?>) instances.get(null)).clear();
        }
        // ButterKnife takes no click until a runnable it posts has run; a test that ends before
        // then must not leave the next test's clicks ignored.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // Sets ButterKnife's static enabled flag by reflection, so the first click of the next
        // test is not swallowed.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Registers the same base URL under each of the four domain names, so a Retrofit call tagged
     * with one of them goes to the local server.
     */
    protected static void pointDomainsAt(String url) {
        for (String name : new String[] {"ACCUWEATHER_SERVER_NAME", "AQI_SERVER_NAME",
                "DARK_SKY_SERVERNAME", "SUNRISE_SET_SERVER_NAME"}) {
            RetrofitUrlManager.getInstance().putDomain(name, url);
        }
    }

    /**
     * Runs the main looper (its clock 50 ms ahead a round) and the services the app started until
     * the condition holds.
     */
    protected void waitFor(String what, BooleanSupplier condition) {
        // Wall-clock deadline of 20 s; each round sleeps at least 20 ms, so at most 1000 rounds
        // run and the virtual clock moves ahead by up to about 50 s before the test fails.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // idleFor advances the paused main looper's clock and runs every task that becomes
            // due, so delayed posts fire without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Services are run after the looper in every round, because a task that just ran may
            // have requested a service start.
            runStartedServices();
            // Checked only after both steps, so it sees whatever they produced; it runs on the
            // test thread and must not block.
            if (condition.getAsBoolean()) {
                return;
            }
            // The short real sleep lets work on other threads progress, since advancing the
            // virtual clock does not.
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure that carries its cause rather than being
                // swallowed.
                throw new AssertionError(e);
            }
        }
        // fail throws, so reaching this line ends the test with the text passed as what.
        fail("timed out waiting for " + what);
    }

    /** Runs each service start request the app made, as Android would. */
    @SuppressWarnings("unchecked")
    protected void runStartedServices() {
        Intent intent;
        // Drains every queued start, including ones made by services started in this same loop,
        // taking from the queue until it returns null.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // An implicit intent names no component, so there is no class to build; it is logged
            // and dropped.
            if (intent.getComponent() == null) {
                System.out.println("not started, implicit: " + intent);
                continue;
            }
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                // Each request builds a new service instance, calls onCreate and then
                // onStartCommand with flags 0 and start id 1, and never destroys it, so a service
                // is created afresh on every start.
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity the given one asked for, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T followStart(Activity from, Class<T> expected) {
        // The request is looked up first on the given activity and then on the application, since
        // a start may be issued through either context.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        // Comparing against the expected ComponentName catches both a missing request and a start
        // of a different screen; getNextStartedActivity has already removed the intent either way.
        if (intent == null || !new ComponentName(app, expected).equals(intent.getComponent())) {
            fail("expected a start of " + expected.getSimpleName() + " but got " + intent);
        }
        // setup runs create, start, postCreate, resume and visible with the recorded intent, so
        // the new activity sees the extras its caller put in.
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent);
        return controller.setup().get();
    }

    /** The text of every shown TextView under the view, in layout order. */
    protected static List<String> visibleText(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree, so the walk stops here without
        // visiting its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses count too, so control labels appear in the list;
        // empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, which is the order of the result; a title
            // followed by its value yields [title, value].
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Clicks each view in turn, letting the main looper run after each click. */
    protected static void click(Activity activity, int... ids) {
        for (int id : ids) {
            // Idling after each click lets work posted by that click run before the next click, so
            // a sequence such as open-then-confirm sees the first click's effects.
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Casts to CompoundButton, so the id must name a checkbox, switch or radio button; any other
     * view throws ClassCastException, and an id not found gives a NullPointerException.
     */
    protected static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    /** The shown views in the activity's window whose text contains the given text. */
    protected static List<View> shownWithText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matching is by substring and ignores case, so "Close" also finds "close" or "Close ad";
        // isShown then keeps only views whose ancestors are all visible and that are attached to
        // the window.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !view.isShown());
        return found;
    }

    /** Draws the activity's window into target/screens/NAME.png and returns its visible text. */
    protected static List<String> screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A window not yet laid out reports zero size, so a 480 x 800 frame is used instead; the
        // root is then measured and laid out at exactly that size so drawing has bounds.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        // The whole window is drawn into an ARGB_8888 bitmap, and PNG output is lossless.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and writing the same name again
        // overwrites the earlier image.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Text is collected after the forced layout, so it reflects the frame just drawn.
        return visibleText(root);
    }
}
