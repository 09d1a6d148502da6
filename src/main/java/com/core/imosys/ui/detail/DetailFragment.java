/*
 * Shows one saved place as a page of weather sections plus ad slots. newInstance stores the page
 * position, id, name and coordinates in the arguments, and initData hands them to the presenter.
 * The presenter then calls back the show...Section methods, binding each section to the data
 * source, and setSectionsVisible, hiding sections that are turned off. Two seconds after listeners
 * are set up, a native ad is requested; if it fails, a large banner takes its place. onDestroyView
 * releases the presenter and the banner, and both remove-ads buttons hand control to the host
 * activity.
 */
package com.core.imosys.ui.detail;

import lorrivan.AdFailureListener;
import lorrivan.BaseFragment;
import lorrivan.GeocoderApi;
import lorrivan.Logger;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.imosys.ui.custom.section.SectionAirView;
import com.core.imosys.ui.custom.section.SectionDetailView;
import com.core.imosys.ui.custom.section.SectionForeCastView;
import com.core.imosys.ui.custom.section.SectionHourlyView;
import com.core.imosys.ui.custom.section.SectionMoonView;
import com.core.imosys.ui.custom.section.SectionPercipitationView;
import com.core.imosys.ui.custom.section.SectionPhotoView;
import com.core.imosys.ui.custom.section.SectionRadarView;
import com.core.imosys.ui.custom.section.SectionSunView;
import com.core.imosys.ui.custom.section.SectionWindView;
import com.core.imosys.ui.custom.section.ReloadListener;
import com.core.imosys.ui.main.MainActivity;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.weather.realtimeforecast.accuracy.R;

public class DetailFragment extends BaseFragment implements DetailView {

    /**
     * These argument keys are written by newInstance and read back by initData, getPageId and
     * getRequestTimestamp; renaming one side alone makes the reads return defaults.
     */
    private static String argPagePosKey = "ARGS_PAGE_POS";
    private static String argPageIdKey = "ARGS_PAGE_ID";
    private static String argPageNameKey = "ARGS_PAGE_NAME";
    private static String argPageLatKey = "ARGS_PAGE_LAT";
    private static String argPageLonKey = "ARGS_PAGE_LON";


    /**
     * Package-private so the members injector can set it; bindViews assigns it before any
     * presenter call.
     */
    DetailPresenter<DetailView> presenter;

    @BindView(R.id.section_photo)
    SectionPhotoView sectionPhoto;
    @BindView(R.id.section_hourly)
    SectionHourlyView sectionHourly;
    @BindView(R.id.section_details)
    SectionDetailView sectionDetails;
    @BindView(R.id.section_7_days)
    SectionForeCastView section7Days;
    @BindView(R.id.section_preci)
    SectionPercipitationView sectionPreci;
    @BindView(R.id.section_wind)
    SectionWindView sectionWind;
    @BindView(R.id.section_sun)
    SectionSunView sectionSun;
    @BindView(R.id.section_moon)
    SectionMoonView sectionMoon;
    @BindView(R.id.section_air)
    SectionAirView sectionAir;
    @BindView(R.id.section_radar)
    SectionRadarView sectionRadar;
    @BindView(R.id.section_ads)
    FrameLayout mSectionAds;
    @BindView(R.id.ad_container)
    LinearLayout mAdContainer;
    @BindView(R.id.banner_view)
    MoPubView bannerView;
    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;

    /**
     * Fragments built here always carry arguments, which initData, getPageId and
     * getRequestTimestamp depend on.
     */
    public static DetailFragment newInstance(int pagePos, String pageId, double latitude, double longitude, String pageName) {
        Bundle args = new Bundle();
        args.putInt(argPagePosKey, pagePos);
        args.putString(argPageIdKey, pageId);
        args.putString(argPageNameKey, pageName);
        args.putDouble(argPageLatKey, latitude);
        args.putDouble(argPageLonKey, longitude);
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Throws ClassCastException if the fragment is hosted by any activity other than MainActivity.
     */
    private void navigateToMain() {
        ((MainActivity) getBaseActivity()).initInjection();
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to all
     * three ad containers together.
     */
    public void setAdsVisibility(int visible) {
        mSectionAds.setVisibility(visible);
        mAdContainer.setVisibility(visible);
        bannerContainer.setVisibility(visible);
    }

    @Override
    protected void bindViews(View view) {
        // Injection comes before setView because presenter is null until injected; binding comes
        // before it too, so the section fields are set when the presenter calls back.
        getComponent().injectDetailFragment(this);
        setUnbinder(ButterKnife.bind(this, view));
        presenter.setView(this);
    }

    @Override
    public void showSunSection(String pageId, GeocoderApi dataManager) {
        sectionSun.bind(dataManager, pageId);
    }

    /**
     * The presenter is passed as the ReloadListener. Its onReloadClicked requests a page reload and shows
     * progress.
     */
    @Override
    public void showPhotoSection(String pageId, GeocoderApi dataManager, ReloadListener reloadListener) {
        sectionPhoto.attachSource(dataManager, pageId);
        sectionPhoto.setSectionCallBack(reloadListener);
    }

    /**
     * The flags map in order onto the sections.
     */
    @Override
    public void setSectionsVisible(boolean photo, boolean details,
                                   boolean hourly, boolean forecast,
                                   boolean precipitation, boolean air,
                                   boolean sun, boolean moon,
                                   boolean radar, boolean wind
    ) {
        sectionPhoto.setVisibility(photo ? View.VISIBLE : View.GONE);
        sectionDetails.setVisibility(details ? View.VISIBLE : View.GONE);
        sectionHourly.setVisibility(hourly ? View.VISIBLE : View.GONE);
        section7Days.setVisibility(forecast ? View.VISIBLE : View.GONE);
        sectionPreci.setVisibility(precipitation ? View.VISIBLE : View.GONE);
        sectionAir.setVisibility(air ? View.VISIBLE : View.GONE);
        sectionSun.setVisibility(sun ? View.VISIBLE : View.GONE);
        sectionMoon.setVisibility(moon ? View.VISIBLE : View.GONE);
        sectionRadar.setVisibility(radar ? View.VISIBLE : View.GONE);
        sectionWind.setVisibility(wind ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMoonSection(String pageId, GeocoderApi dataManager) {
        sectionMoon.bindData(dataManager, pageId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void show7DaysSection(String pageId, GeocoderApi dataManager) {
        section7Days.bindData(dataManager, pageId);
    }

    @Override
    protected void initData() {
        Log.e("Error", "Create fragment");
        // The assert runs only with JVM assertions enabled; getArguments() is non-null for
        // fragments created through newInstance.
        assert getArguments() != null;
        // The presenter takes the activity as well as the page data because it starts the weather
        // service and registers a broadcast receiver on it.
        presenter.initPage(
                getBaseActivity(),
                getArguments().getInt(argPagePosKey),
                getArguments().getString(argPageNameKey),
                getArguments().getString(argPageIdKey),
                getArguments().getDouble(argPageLatKey),
                getArguments().getDouble(argPageLonKey)
        );
    }

    @Override
    public void showDetailsSection(String pageId, GeocoderApi dataManager) {
        sectionDetails.attach(dataManager, pageId);
    }

    @Override
    protected void initListeners() {
        // new Handler() binds to the calling thread's looper, so the runnable runs on that same
        // thread 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.logError(" *****Start load Native ads ****");
                // The native ad goes into mSectionAds and mAdContainer, and the failure listener
                // is set right after the request.
                presenter.loadAd(getBaseActivity(), mSectionAds, mAdContainer);
                presenter.setAdLoadListener(new AdFailureListener() {
                    @Override
                    public void onFailure() {
                        // bannerView and bannerContainer become null once the view binding is
                        // unbound, and this delayed callback can fire after that, so each use is
                        // guarded.
                        if (bannerView != null) {
                            bannerView.setAdUnitId(getString(R.string.mopub_large_banner));
                            bannerView.loadAd();
                            bannerView.setBannerAdListener(new MoPubView.BannerAdListener() {
                                @Override
                                public void onBannerLoaded(MoPubView banner) {
                                    // A loaded banner makes its container visible and a failed one
                                    // hides it, so the slot shows only while a banner is present.
                                    if (bannerContainer != null)
                                        bannerContainer.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                                    if (bannerContainer != null)
                                        bannerContainer.setVisibility(View.GONE);
                                }

                                @Override
                                public void onBannerClicked(MoPubView banner) {

                                }

                                @Override
                                public void onBannerExpanded(MoPubView banner) {

                                }

                                @Override
                                public void onBannerCollapsed(MoPubView banner) {

                                }
                            });
                        }
                    }
                });
            }
        }, 2000);
    }

    @Override
    public void showWindSection(String pageId, GeocoderApi dataManager) {
        sectionWind.bind(dataManager, pageId);
    }

    public String getPageId() {
        return getArguments().getString(argPageIdKey);
    }

    @Override
    public void showAirSection(String pageId, GeocoderApi dataManager) {
        sectionAir.attach(dataManager, pageId);
    }

    /**
     * Adds the page position to the current time, so pages asked in the same millisecond get
     * distinct values; for example, at 1,000,000 ms pages 0 and 2 give 1,000,000 and 1,000,002.
     */
    public long getRequestTimestamp() {
        return System.currentTimeMillis() + getArguments().getInt(argPagePosKey);

    }

    @Override
    public void showPrecipitationSection(String pageId, GeocoderApi dataManager) {
        sectionPreci.attachSource(dataManager, pageId);
    }

    @Override
    public void showHourlySection(String pageId, GeocoderApi dataManager) {
        sectionHourly.bindData(dataManager, pageId);
    }

    @Override
    public void showRadarSection(String pageId, GeocoderApi dataManager) {
        sectionRadar.attachSource(dataManager, pageId);
    }

    @Override
    public void onDestroyView() {
        // The presenter is destroyed first, so its broadcast receiver and Realm listener are
        // removed while the host activity is still available.
        presenter.destroy();
        // bannerView is null if the bindings were already cleared.
        if (bannerView != null) {
            bannerView.destroy();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.ads_remove, R.id.ads_remove_2})
    public void onViewClicked() {
        // Logs a "Remove Ads" event under the "Buy" key before handing control to the host
        // activity.
        Bundle bundle = new Bundle();
        bundle.putString("Buy", "Remove Ads");
        logEvent("Remove Ads", bundle);
        navigateToMain();
    }
}
