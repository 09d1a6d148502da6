/*
 * Requests MoPub native ads and renders them into a caller-supplied media frame and linear layout.
 * loadAd and showAd act only when isOffline returns true, which is the negation of the
 * connectivity check, so a null connectivity makes both do nothing. loadAd builds listeners and
 * view binders for the Facebook and static MoPub renderers, registers both renderers and makes the
 * request. On success the ad is stored in the static lastAd and appended to the layout; on failure
 * the listener is told. showAd renders an already loaded ad without a request, and destroy
 * disposes the loading helper and releases the MoPub client.
 */
package lorrivan;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;
import com.weather.realtimeforecast.accuracy.R;

public class NativeAdPresenterImpl<V extends AdMvpView> implements NativeAdPresenter<V> {
  /**
   * Static, so it is shared by every presenter instance and survives destroy; getAd returns the
   * last ad loaded by any instance.
   */
  private static NativeAd lastAd;
  MoPubNative moPubNative;
  MoPubNative.MoPubNativeNetworkListener networkListener;
  ViewBinder viewBinder;
  AdapterHelper adapterHelper;
  NativeAd.MoPubNativeEventListener eventListener;
  MoPubAdRenderer staticRenderer;
  private V view;
  private AdFailureListener listener;
  private final SchedulerProvider loadingHelper;
  private final GeocoderApi connectivity;

  public NativeAdPresenterImpl(GeocoderApi connectivity, SchedulerProvider loadingHelper) {
    this.loadingHelper = loadingHelper;
    this.connectivity = connectivity;
  }

  @Override
  public void setAdLoadListener(AdFailureListener listener) {
    this.listener = listener;
  }

  @Override
  public void setView(V view) {
    this.view = view;
  }

  @Override
  public void loadAd(final Context context, final FrameLayout adMediaView,
      final LinearLayout linearLayout) {
    if (isOffline()) {
      adapterHelper = new AdapterHelper(context, 0, 3);
      eventListener = new NativeAd.MoPubNativeEventListener() {
        @Override
        public void onImpression(View view) {

        }

        @Override
        public void onClick(View view) {

        }
      };

      networkListener = new MoPubNative.MoPubNativeNetworkListener() {
        @Override
        public void onNativeLoad(NativeAd ad) {
          lastAd = ad;
          // When either view is null the ad is still stored in lastAd, but nothing is rendered.
          if (adMediaView != null && linearLayout != null) {
            adMediaView.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            View adViews =
                adapterHelper.getAdView(null, adMediaView, ad, new ViewBinder.Builder(0).build());
            ad.setMoPubNativeEventListener(eventListener);
            // The layout is never cleared here, so each successful load appends another ad view
            // after the existing children.
            linearLayout.addView(adViews);
          }
        }

        @Override
        public void onNativeFail(NativeErrorCode errorCode) {
          Logger.logError("Name : " + errorCode.name() + "Code: " + errorCode.getIntCode());
          // The failure listener is optional; without one a failure is only logged.
          if (listener != null) {
            listener.onFailure();
          }
        }
      };

      // Maps the static MoPub ad's main image, icon, title, text and privacy icon to view ids in
      // layout_native_ads; the extra named sponsoredtext goes to ads_sponsor_type.
      viewBinder = new ViewBinder.Builder(R.layout.layout_native_ads).mainImageId(R.id.ads_cover)
          .iconImageId(R.id.ads_icon)
          .titleId(R.id.ads_sponsor_name)
          .textId(R.id.ads_title)
          .privacyInformationIconImageId(R.id.ads_adchoice)
          .addExtra("sponsoredtext", R.id.ads_sponsor_type)
          .build();

      FacebookAdRenderer.FacebookViewBinder fbViewBinder =
          new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.layout_native_fbads).titleId(
              R.id.ads_title)
              .textId(R.id.ads_title)
              .mediaViewId(R.id.ads_cover)
              .adIconViewId(R.id.ads_icon)
              .adChoicesRelativeLayoutId(R.id.ads_choice_rela)
              .advertiserNameId(R.id.ads_sponsor_name)
              .callToActionId(R.id.ads_install)
              .build();

      FacebookAdRenderer adRenderer = new FacebookAdRenderer(fbViewBinder);
      moPubNative =
          new MoPubNative(context, context.getString(R.string.mopub_native), networkListener);
      staticRenderer = new MoPubStaticNativeAdRenderer(viewBinder);
      // Both renderers are registered before makeRequest so that a returned ad can be rendered by
      // one of them in onNativeLoad.
      moPubNative.registerAdRenderer(adRenderer);
      moPubNative.registerAdRenderer(staticRenderer);
      moPubNative.makeRequest();
    }
  }

  @Override
  public void showAd(final Context context, NativeAd ad, final FrameLayout adMediaView,
      final LinearLayout linearLayout) {
    if (isOffline()) {
      // Unlike onNativeLoad, this path does not attach the event listener to the ad.
      adapterHelper = new AdapterHelper(context, 0, 3);
      View adViews;
      if (adMediaView != null && linearLayout != null) {
        adMediaView.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.VISIBLE);
        adViews = adapterHelper.getAdView(null, adMediaView, ad, new ViewBinder.Builder(0).build());
        linearLayout.addView(adViews);
      }
    }
  }

  @Override
  public void destroy() {
    // Releases the loading helper and the MoPub client but leaves lastAd and any views already
    // added to the layout in place.
    loadingHelper.dispose();
    view = null;
    // moPubNative stays null if loadAd never took its branch, so destroy must tolerate it.
    if (moPubNative != null) {
      moPubNative.destroy();
      moPubNative = null;
    }
    networkListener = null;
    eventListener = null;
  }

  protected V getView() {
    return view;
  }

  protected GeocoderApi getConnectivity() {
    return connectivity;
  }

  @Override
  public NativeAd getAd() {
    return lastAd;
  }

  @Override
  public boolean isOffline() {
    // A null connectivity is treated as online, which makes isOffline return false.
    if (connectivity != null) {
      return !connectivity.isOnline();
    }
    return false;
  }
}
