/*
 * Drives the main screen: keeps the drawer's location list and the pager's detail pages in step
 * with saved locations, handles the remove-ads purchase and decides when to load an interstitial.
 * attachActivity must run first: it stores the activity, creates the billing processor and shows
 * the saved list, and fetchRemoteConfig, purchaseRemoveAds and handleActivityResult all use what
 * it sets. Pages are added through the view's pager adapter, with locationCount giving each new
 * page the next index. destroy undoes the listener and billing set up in attachActivity.
 */
package com.core.imosys.ui.main;

import lorrivan.PlaceModel;
import lorrivan.AppSettings;
import lorrivan.BaseActivity;
import lorrivan.NativeAdPresenterImpl;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import lorrivan.SchedulerProvider;
import lorrivan.GeocoderApi;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.anjlab.android.iab.v3.TransactionDetails;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.core.imosys.ui.detail.DetailFragment;
import com.weather.realtimeforecast.accuracy.R;

import io.realm.RealmChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Also registered as a database change listener (onChange) and as the billing callback receiver.
 */
public class MainPresenterImpl<V extends MainView> extends NativeAdPresenterImpl<V>
        implements BillingProcessor.IBillingHandler, MainPresenter<V>, RealmChangeListener {

    private BillingProcessor billingProcessor;
    private BaseActivity activity;
    /**
     * Pages added by this presenter minus those removed; addPlace uses it as the new page's index
     * and as the pager's offscreen limit.
     */
    private int locationCount = 0;
    private FirebaseRemoteConfig remoteConfig;

    public MainPresenterImpl(GeocoderApi geocoderApi, SchedulerProvider schedulerProvider) {
        super(geocoderApi, schedulerProvider);
    }

    @Override
    public void onPurchaseHistoryRestored() {
        List<String> purchaseListings = billingProcessor.listOwnedProducts();
        for (String item : purchaseListings) {
            // Owned product ids are matched ignoring case; a match stores the purchase and hides
            // ads on every page.
            if (!TextUtils.isEmpty(item) && item.equalsIgnoreCase("remove_ads")) {
                getConnectivity().setBuyRemoveAds(true);
                getView().setAdVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBillingError(int i, Throwable throwable) {
        getView().showMessage("Error when billing. Please try again");
    }

    @Override
    public void removeLocation(PlaceModel locationItem, int position) {
        // Position 0, the first row, is never removed, and neither is a negative position.
        if (position <= 0) {
            return;
        }
        removeLocationById(locationItem.getId(), position);
    }

    @Override
    public void attachActivity(BaseActivity activity) {
        this.activity = activity;
        initBilling();
        List<PlaceModel> locations = getConnectivity().getSavedLocations();
        AppSettings appSettings = getConnectivity().getSettings();
        // A null saved list is shown as empty, so the drawer adapter always gets a list.
        List<PlaceModel> locationItems = locations == null ? new ArrayList<>() : locations;
        getView().showLocations(locationItems, appSettings);
        // Every database change triggers onChange to refresh the drawer. destroy removes this
        // listener.
        getConnectivity().getRealm().addChangeListener(this);
    }

    @Override
    public void addPlace(Place place) {
        // A place whose id is already saved is ignored, so picking it again adds no second page.
        if (!getConnectivity().hasKey(place.getId())) {
            getConnectivity().saveLocation(place, false);
            // The current count becomes the new page's index: with 3 pages, the place gets index
            // 3, the count becomes 4 and the pager scrolls to page 3.
            getView().getPagerAdapter().addFragment(DetailFragment.newInstance(locationCount, place.getId(), place.getLatLng().latitude, place.getLatLng().longitude, place.getName().toString()));
            locationCount++;
            getView().getViewPager().setOffscreenPageLimit(locationCount);
            getView().scrollToPage(locationCount-1);
        }
    }

    @Override
    public void onChange(Object object) {
        List<PlaceModel> locations = getConnectivity().getSavedLocations();
        AppSettings appSettings = getConnectivity().getSettings();
        getView().updateLocations(locations, appSettings);
    }

    public void removeLocationById(String locationId, int position) {
        getConnectivity().removeLocation(locationId); // Remove place from saved list
        locationCount--;
        // The current page is read before the fragment is removed, so the check below compares
        // against the page shown when delete was tapped; deleting page 2 while on page 2 moves to
        // page 1. Through removeLocation the position is at least 1, so the target page is never
        // negative.
        int currentItem = getView().getViewPager().getCurrentItem();
        getView().getPagerAdapter().removeFragment(position);
        getView().getViewPager().setOffscreenPageLimit(getView().getPagerAdapter().getCount());
        if (currentItem == position) {
            getView().scrollToPage(currentItem-1);
        }
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        if (productId.equalsIgnoreCase("remove_ads")) {
            getConnectivity().setBuyRemoveAds(true);
            getView().setAdVisibility(View.GONE);
        }
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns whether the billing processor consumed the result; the processor is created in
        // attachActivity, so this relies on that having run.
        return billingProcessor.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBillingInitialized() {
        // Once billing is ready, owned purchases are reloaded from Google Play.
        billingProcessor.loadOwnedPurchasesFromGoogle();
    }

    @Override
    public void destroy() {
        // Removing the listener added in attachActivity stops onChange from reaching a destroyed
        // view.
        getConnectivity().getRealm().removeChangeListener(this);
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        super.destroy();
    }

    @Override
    public void purchaseRemoveAds() {
        // A purchase needs an initialized processor, the in-app billing service and one-time
        // purchase support; each missing piece shows a message instead.
        if (billingProcessor != null && billingProcessor.isInitialized()){
            if (!BillingProcessor.isIabServiceAvailable(activity)) {
                getView().showMessage("Your device is not support.");
                return;
            }
            if (billingProcessor.isOneTimePurchaseSupported()) {
                billingProcessor.purchase(activity, "remove_ads");
            } else {
                getView().showMessage("Your device is not support.");
            }
        } else {
            getView().showMessage("Error when billing init. Please try again");
        }
    }

    @Override
    public void onResume() {
        checkPendingAds();
    }

    private void checkPendingAds() {
        // No interstitial loads on the first counted open or after ads were bought: with an open
        // count of 0 nothing loads and the count becomes 1, and the next call loads one. The count
        // rises on every call either way.
        if (getConnectivity().getOpenCount() > 0 && !getConnectivity().isBuyRemoveAds()) {
            getView().loadInterstitial();
        }
        getConnectivity().incrementOpenCount();
    }

    @Override
    public void loadLocations() {
        List<PlaceModel> locations = getConnectivity().getSavedLocations();
        if (locations == null || locations.size() == 0) {
            // With no saved locations a default entry is saved and one page with id "0" is added,
            // so the pager has a page after loading.
            getConnectivity().saveLocation(null, true);
            getView().getPagerAdapter().addFragment(DetailFragment.newInstance(0, "0", -1, -1, null));
            getView().getViewPager().setOffscreenPageLimit(getView().getPagerAdapter().getCount());
            locationCount++;
        } else {
            int index = 0;
            for (PlaceModel placeItem : locations) {
                // Pages are indexed in saved order from 0, and the count grows by one per page so
                // a later addPlace continues the numbering.
                getView().getPagerAdapter().addFragment(DetailFragment.newInstance(index, placeItem.getId(), placeItem.getLatitude(), placeItem.getLongitude(), placeItem.getName()));
                getView().getViewPager().setOffscreenPageLimit(getView().getPagerAdapter().getCount());
                index++;
                locationCount++;
            }
        }
    }
    private void initBilling() {
        billingProcessor = new BillingProcessor(activity, "YOUR_LICENSE_KEY", "YOUR_MERCHANT_ID", this);
        billingProcessor.initialize();
    }

    private void onRemoteConfigFetched(Task<Void> task) {
        if (task.isSuccessful()) {
            remoteConfig.activateFetched();
            Log.d("ImoLog", "Load Success API Key");
        } else {
            Log.e("ImoLog", "Load Remote Config Fail");
        }
    }

    public void fetchRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        remoteConfig.setConfigSettings(configSettings);
        remoteConfig.setDefaults(R.xml.remote_config_defaults);

        // Cached config is reused for 1800 seconds; developer mode drops this to 0 so each fetch
        // goes to the server.
        long cacheExpiration = 1800;

        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        // The completion listener is bound to the activity stored by attachActivity; a successful
        // fetch activates the new values.
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(activity, task -> onRemoteConfigFetched(task));
    }
}
