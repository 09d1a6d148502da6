// Stand-in for MoPub's AdapterHelper: the ad SDK is not served. Gives the view of a loaded
// (placeholder) native ad.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdapterHelper {
    private final Context context;

    public AdapterHelper(Context context, int start, int interval) {
        // start and interval are not kept, because this stub has none of the ad-position methods
        // that use them in the SDK.
        this.context = context;
    }

    /**
     * As in the SDK, the view comes from the renderer the ad was delivered with; the viewBinder
     * argument is not used. convertView is not reused.
     */
    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd,
            ViewBinder viewBinder) {
        View view = nativeAd.createAdView(context, parent);
        nativeAd.renderAdView(view);
        return view;
    }
}
