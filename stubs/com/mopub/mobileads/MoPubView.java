// Stand-in for MoPub's MoPubView: the ad SDK is not served; loadAd() shows a plain placeholder
// ad (a grey box with the word "Ad") and reports it loaded to the banner listener.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MoPubView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerAdListener bannerAdListener;
    private boolean destroyed;

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The placeholder ad needs no ad unit id, so none is kept. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        bannerAdListener = listener;
    }

    /**
     * The placeholder appears and onBannerLoaded is called on the next turn of the main looper,
     * so a listener set right after loadAd() still hears it.
     */
    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                // The placeholder is shown once for each loadAd call and never refreshes on its
                // own, unlike a MoPub banner with auto-refresh on. Clicks on it are never
                // reported.
                showPlaceholder();
                if (bannerAdListener != null) {
                    bannerAdListener.onBannerLoaded(MoPubView.this);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
        bannerAdListener = null;
    }

    /** The plain placeholder ad that every ad request gets: the word "Ad" on a grey box. */
    public static TextView placeholder(Context context) {
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setTextColor(Color.DKGRAY);
        ad.setBackgroundColor(Color.LTGRAY);
        ad.setGravity(Gravity.CENTER);
        return ad;
    }

    private void showPlaceholder() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        TextView ad = placeholder(getContext());
        // A standard 320x50 banner unless the layout gives this view another size.
        ad.setMinWidth((int) (320 * density));
        ad.setMinHeight((int) (50 * density));
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}
