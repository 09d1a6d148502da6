// Stand-in for MoPub's NativeAd: the ad SDK is not served. A placeholder native ad whose view
// comes from the renderer it was delivered with.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mopub.mobileads.MoPubView;

public class NativeAd {
    private final MoPubAdRenderer renderer;

    NativeAd(MoPubAdRenderer renderer) {
        this.renderer = renderer;
    }

    /** A placeholder ad has no impressions or clicks to report. */
    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
    }

    /** Makes the ad's view: the renderer's layout, or a plain "Ad" box without a renderer. */
    View createAdView(Context context, ViewGroup parent) {
        if (renderer == null) {
            return inflateOrPlaceholder(context, parent, 0);
        }
        return renderer.createAdView(context, parent);
    }

    void renderAdView(View view) {
        if (renderer != null) {
            renderer.renderAdView(view, this);
        }
    }

    /** Inflates layoutId, not attached to parent; with layoutId 0, a grey box saying "Ad". */
    static View inflateOrPlaceholder(Context context, ViewGroup parent, int layoutId) {
        if (layoutId != 0) {
            return LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        float density = context.getResources().getDisplayMetrics().density;
        TextView ad = MoPubView.placeholder(context);
        ad.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (100 * density)));
        return ad;
    }

    /** Writes "Ad" into the TextView with the given id inside view, if there is one. */
    static void setAdText(View view, int id) {
        if (id == 0) {
            return;
        }
        View target = view.findViewById(id);
        if (target instanceof TextView) {
            ((TextView) target).setText("Ad");
        }
    }

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }
}
