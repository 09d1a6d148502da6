/*
 * Hosts the main screen: a drawer listing saved locations and a swipeable pager with one detail
 * page per location, plus ads and a settings button. Setup runs through initViews (inject, attach
 * view, bind) and then initData (drawer list, pager adapter, presenter attach, remote config,
 * permission check, ad SDK). The presenter adds pages through getPagerAdapter and getViewPager and
 * moves to them with scrollToPage. Results from the place picker, the exit dialog and billing all
 * arrive in onActivityResult and are told apart by request code.
 */
package com.core.imosys.ui.main;

import lorrivan.PlaceModel;
import lorrivan.AppSettings;
import lorrivan.BaseActivity;
import lorrivan.DialogAdUtils;
import lorrivan.Logger;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import lorrivan.AppRater;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.imosys.ui.adapter.DetailFragmentAdapter;
import com.core.imosys.ui.adapter.NavigationAdapter;
import com.core.imosys.ui.detail.DetailFragment;
import com.core.imosys.ui.dialog.exitapp.ExitAppDialog;
import com.core.imosys.ui.setting.MainSettingActivity;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubInterstitial;
import com.rd.PageIndicatorView;
import com.weather.realtimeforecast.accuracy.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements NavigationAdapter.OnLocationClickListener, MainView {

    @BindView(R.id.nav_view)
    NavigationView mNaviView;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.location_label)
    TextView mLocationLabel;

    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;

    @BindView(R.id.viewpaper)
    ViewPager viewpaper;

    /**
     * Request codes let onActivityResult tell results apart; a settings result matches none of the
     * checked codes, so it goes to the presenter's billing handler and then to super.
     */
    private static int settingRequestCode = 1002;
    private int placePickerRequestCode = 1001;
    private int permissionRequestCode = 1234;
    private int exitRequestCode = 1235;

    private DetailFragmentAdapter pagerAdapter;
    private RecyclerView locationRecyclerView;
    private NavigationAdapter locationAdapter;

    private MoPubInterstitial interstitialAd;

    MainPresenter<MainView> presenter;

    /**
     * Page list handed to the pager adapter when it is built; onRequestPermissionsResult loads
     * locations only while this list is empty.
     */
    private List<DetailFragment> fragments  = new ArrayList<>();


    /**
     * Delegates to openPlacePicker, which closes the drawer and starts the place picker.
     */
    private void onAddLocationClicked(View v) {
        openPlacePicker();
    }

    private void setCurrentPage(int page) {
        viewpaper.setCurrentItem(page, true);
        pageIndicatorView.setSelection(page);
    }

    private void initAds() {
        // The MoPub SDK is set up with the interstitial unit id from resources; when it finishes,
        // the listener calls presenter.onResume, which may request an interstitial.
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(getString(R.string.mopub_interstitial)).build();
        MoPub.initializeSdk(this, sdkConfiguration, createInitListener());
    }

    private SdkInitializationListener createInitListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                Logger.logError("*****Init Mopub Success******");
                presenter.onResume();
            }
        };
    }

    private void requestLocationPermission(){
        // With both location permissions already held, locations load at once; otherwise loading
        // waits for onRequestPermissionsResult.
        if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) && hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            presenter.loadLocations();
        } else {
            requestPermissions2(new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, permissionRequestCode);
        }
    }

    private void initLocationViews() {
        // The location list and add button sit inside the navigation view's layout, so they are
        // looked up there rather than bound with the other views.
        locationRecyclerView = mNaviView.findViewById(R.id.location_container);

        FrameLayout addLocation = mNaviView.findViewById(R.id.cmd_add_location);
        addLocation.setOnClickListener(v -> onAddLocationClicked(v));
    }

    @Override
    public DetailFragmentAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    @Override
    public void scrollToPage(int page) {
        // Posting to a Handler on the calling thread's looper runs the page change after the
        // current work ends, for example after addPlace has added the new fragment and raised the
        // offscreen limit.
        Handler handler = new Handler();
        handler.post(() -> {
            setCurrentPage(page);
        });
    }

    @Override
    public void onDeleteClick(PlaceModel locationItem, int position) {
        presenter.removeLocation(locationItem, position);
    }

    @Override
    public void showLocations(List<PlaceModel> locations, AppSettings settings) {
        // Each call builds a fresh adapter; updateLocations only swaps data into it, so it needs
        // this to have run first.
        locationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        locationAdapter = new NavigationAdapter(this, locations, this, settings);
        locationRecyclerView.setAdapter(locationAdapter);
    }

    @Override
    public void setAdVisibility(int status) {
        // Visibility goes to each fragment the pager adapter returns, for example View.GONE after
        // the remove-ads purchase.
        for (DetailFragment detailFragment : pagerAdapter.getFragments()) {
            detailFragment.setAdsVisibility(status);
        }
    }

    @Override
    public ViewPager getViewPager() {
        return viewpaper;
    }

    @Override
    public void updateLocations(List<PlaceModel> locationItems, AppSettings settings) {
        locationAdapter.setLocations(locationItems, settings);
    }

    @Override
    public void loadInterstitial() {
        interstitialAd = DialogAdUtils.createInterstitialAd(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_drawer;
    }

    @Override
    public void initViews() {
        // Injection comes first because setView and every later call go through presenter; binding
        // then fills the view fields that initData uses.
        getComponent().injectMainActivity(this);
        presenter.setView(this);
        setUnbinder(ButterKnife.bind(this));
    }

    @Override
    protected void initData() {
        // Show Location
        initLocationViews();

        // Set up sliding adapter
        pagerAdapter = new DetailFragmentAdapter(getSupportFragmentManager(), fragments);
        viewpaper.setAdapter(pagerAdapter);
        // The limit matches the page count at this point; loadLocations, addPlace and
        // removeLocationById reset it as pages change.
        viewpaper.setOffscreenPageLimit(pagerAdapter.getCount());

        // attachActivity must precede fetchRemoteConfig, which ties its completion listener to the
        // stored activity, and it needs locationRecyclerView from initLocationViews to show the
        // saved list.
        presenter.attachActivity(this);
        presenter.fetchRemoteConfig();
        AppRater.init(this, getPackageName(), 0, 3);
        requestLocationPermission();
        initAds();
    }

    @Override
    protected void initListeners() {
        presenter.loadAd(this, null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On success the place goes to the presenter, which skips it if its id is already saved;
        // errors and cancels are only logged.
        if (requestCode == placePickerRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(this, data);
                Log.e("PLACE", "Place: " + place.getName() + "Place Geo Lat = " + place.getLatLng().latitude + " Lng = " + place.getLatLng().longitude);
                presenter.addPlace(place);
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                String result = PlaceAutocomplete.getStatus(this, data).getStatusMessage();
                Log.e("PLACE", result);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.e("PLACE", "Cancel by user");
            }
        } else if (requestCode == exitRequestCode) {
            // The exit dialog returns RESULT_OK to confirm leaving; any other result keeps the
            // activity open.
            if (resultCode == RESULT_OK) {
                finish();
            }
        } else if (!presenter.handleActivityResult(requestCode, resultCode, data)){
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // When the drawer is open, back only closes the drawer. Otherwise the exit dialog is shown.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            // The dialog reads its native ad from a static field, so the field is set just before
            // launching.
            ExitAppDialog.nativeAd = presenter.getAd();
            startActivityForResult(new Intent(this, ExitAppDialog.class), exitRequestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // presenter.destroy removes the database listener and releases billing before the activity
        // goes away.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            // grantResults is not read, so locations load whether or not access was granted, but
            // only while the page list is empty.
            if (fragments.size() == 0) {
                presenter.loadLocations();
            }
        }
    }

    @OnClick({R.id.open_nav, R.id.open_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_setting:
                startActivityForResult(new Intent(this, MainSettingActivity.class), settingRequestCode);
                break;
            case R.id.open_nav:
                // Whether the drawer is visible decides if this tap closes or opens the drawer.
                if (mDrawerLayout.isDrawerVisible(Gravity.START)) {
                    mDrawerLayout.closeDrawer(Gravity.START);
                } else {
                    mDrawerLayout.openDrawer(Gravity.START);
                }
                break;
        }
    }

    public void openPlacePicker() {
        try {
            // The drawer is closed before the picker starts; if Play Services is missing or needs
            // repair, the exception is caught and no picker appears.
            mDrawerLayout.closeDrawer(Gravity.START);
            PlaceAutocomplete.IntentBuilder intentBuilder = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY);
            Intent intent = intentBuilder.build(this);
            startActivityForResult(intent, placePickerRequestCode);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
        }
    }

    public void initInjection() {
        // Starts the remove-ads purchase; the presenter shows a message instead when billing is
        // not ready or not supported.
        presenter.purchaseRemoveAds();
    }
}
