// Stand-in for MoPub's SdkInitializationListener: the ad SDK is not served.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
