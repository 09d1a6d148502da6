// Stand-in for MoPub's MoPubStaticNativeAdRenderer: the ad SDK is not served. Inflates the
// binder's layout (or a plain "Ad" box when it has none) and writes "Ad" into its title and text.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class MoPubStaticNativeAdRenderer implements MoPubAdRenderer {
    private final ViewBinder viewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return NativeAd.inflateOrPlaceholder(context, parent, viewBinder.layoutId);
    }

    @Override
    public void renderAdView(View view, NativeAd ad) {
        // Only the title and text are filled. The views the SDK's static renderer also fills, such
        // as the icon, main image and call to action, stay as inflated.
        NativeAd.setAdText(view, viewBinder.titleId);
        NativeAd.setAdText(view, viewBinder.textId);
    }
}
