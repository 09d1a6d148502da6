// Stand-in for Firebase Remote Config's info: Remote Config is not served for the support-library
// era (see FirebaseRemoteConfig).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {

    FirebaseRemoteConfigSettings getConfigSettings();
}
