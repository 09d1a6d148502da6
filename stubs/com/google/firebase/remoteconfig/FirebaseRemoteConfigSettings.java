// Stand-in for Firebase Remote Config's settings: Remote Config is not served for the
// support-library era (see FirebaseRemoteConfig).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    /**
     * Always false: the app turns on no developer mode.
     */
    public boolean isDeveloperModeEnabled() {
        return false;
    }

    public static class Builder {

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
