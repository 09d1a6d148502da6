// Stand-in for MoPub's MoPubNative: the ad SDK is not served. Every request delivers a placeholder
// NativeAd to the network listener.
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MoPubNative {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<MoPubAdRenderer> renderers = new ArrayList<MoPubAdRenderer>();
    private MoPubNativeNetworkListener networkListener;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener networkListener) {
        // context and adUnitId are not kept, so every request gets the same placeholder whatever
        // the id.
        this.networkListener = networkListener;
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        renderers.add(renderer);
    }

    /**
     * Posts onNativeLoad to the main looper. The placeholder is a static MoPub ad, so the first
     * registered MoPubStaticNativeAdRenderer (not the Facebook one built on it) renders it; failing
     * that, the first renderer.
     */
    public void makeRequest() {
        MoPubAdRenderer chosen = null;
        for (MoPubAdRenderer renderer : renderers) {
            if (renderer.getClass() == MoPubStaticNativeAdRenderer.class) {
                chosen = renderer;
                break;
            }
        }
        if (chosen == null && !renderers.isEmpty()) {
            chosen = renderers.get(0);
        }
        final NativeAd ad = new NativeAd(chosen);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (networkListener != null) {
                    networkListener.onNativeLoad(ad);
                }
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        networkListener = null;
        renderers.clear();
    }

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}
