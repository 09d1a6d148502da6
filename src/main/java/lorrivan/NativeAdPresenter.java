/*
 * Contract for loading and displaying a MoPub native ad into a media frame and a container layout,
 * reporting load failures to a listener, and releasing resources.
 */
package lorrivan;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mopub.nativeads.NativeAd;

public interface NativeAdPresenter<V extends AdMvpView> {
  void setAdLoadListener(AdFailureListener listener);

  void setView(V view);

  void loadAd(Context context, FrameLayout adMediaView, LinearLayout linearLayout);

  void showAd(Context context, NativeAd ad, FrameLayout adMediaView, LinearLayout linearLayout);

  void destroy();

  NativeAd getAd();

  boolean isOffline();
}
