// Stand-in for MoPub's MoPubErrorCode: the ad SDK is not served. Only used as a listener parameter
// type; the placeholder ads never fail, so no code is ever delivered.
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
