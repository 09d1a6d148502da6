// Stand-in for MoPub's NativeErrorCode: the ad SDK is not served. Only used as a listener
// parameter type; placeholder native ads never fail, so no code is ever delivered.
package com.mopub.nativeads;

public enum NativeErrorCode {
    /**
     * No constants are declared here, unlike MoPub, whose enum lists its error codes.
     */
    ;

    public int getIntCode() {
        return ordinal();
    }
}
