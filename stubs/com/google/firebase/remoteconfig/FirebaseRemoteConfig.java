// Stand-in for Firebase Remote Config: not served for the support-library era, and there is no
// config server here. Values come from the defaults XML the app sets (R.xml.remote_config_defaults);
// a fetch succeeds at once and brings no values of its own.
package com.google.firebase.remoteconfig;

import android.app.AppGlobals;
import android.app.Application;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static final String TAG = "FirebaseRemoteConfig";
    /** What getString answers for a key that has no value. */
    private static final String DEFAULT_VALUE_FOR_STRING = "";
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private volatile Map<String, String> defaults = Collections.emptyMap();
    private volatile FirebaseRemoteConfigSettings configSettings =
            new FirebaseRemoteConfigSettings.Builder().build();
    private boolean fetchedNotActivated;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        configSettings = settings;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        FirebaseRemoteConfigSettings settings = configSettings;
        // Only the settings are reported, while the Remote Config info also gives the last fetch
        // time and fetch status.
        return () -> settings;
    }

    /**
     * Reads a defaults file of the form
     * {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>}
     * from the application's resources. It replaces the defaults set before.
     */
    public void setDefaults(int resourceId) {
        Application application = AppGlobals.getInitialApplication();
        if (application == null) {
            throw new IllegalStateException("No application to read remote config defaults from");
        }
        Map<String, String> values = new HashMap<>();
        XmlResourceParser parser = application.getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("key".equals(tag)) {
                        key = "";
                    } else if ("value".equals(tag)) {
                        value = "";
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key += parser.getText();
                    } else if ("value".equals(tag)) {
                        value += parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            values.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e(TAG, "Could not read the remote config defaults", e);
        } finally {
            parser.close();
        }
        defaults = values;
    }

    /**
     * The default set for the key, or "" when there is none.
     */
    public String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    /**
     * There is no server: the fetch succeeds at once with no values.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        // cacheExpirationSeconds is ignored and a fetch is never throttled; Remote Config keeps a
        // cached fetch younger than that age and can fail a fetch with a throttling error.
        synchronized (this) {
            fetchedNotActivated = true;
        }
        return Tasks.forResult(null);
    }

    /**
     * True when a fetch was waiting to be activated. A fetch brings no values, so the answers of
     * getString stay the defaults.
     */
    public synchronized boolean activateFetched() {
        boolean activated = fetchedNotActivated;
        fetchedNotActivated = false;
        return activated;
    }
}
