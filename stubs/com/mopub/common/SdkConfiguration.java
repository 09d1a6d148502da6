// Stand-in for MoPub's SdkConfiguration: the ad SDK is not served. The placeholder ads need no
// ad unit id, so it keeps none.
package com.mopub.common;

public class SdkConfiguration {
    private SdkConfiguration() {
    }

    public static class Builder {
        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
