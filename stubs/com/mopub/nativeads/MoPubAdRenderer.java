// Stand-in for MoPub's MoPubAdRenderer: the ad SDK is not served. A renderer makes the view of a
// native ad and fills it.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface MoPubAdRenderer {
    View createAdView(Context context, ViewGroup parent);

    /**
     * Unlike MoPub's generic renderer, this has no supports method, so MoPubNative picks a
     * renderer by its class.
     */
    void renderAdView(View view, NativeAd ad);
}
