/*
 * Declares the main screen's presenter calls: loading, adding and removing locations, remote
 * config, the remove-ads purchase, ad checks on resume and billing results, on top of
 * NativeAdPresenter's methods. attachActivity supplies the activity the billing and config calls
 * need.
 */
package com.core.imosys.ui.main;

import lorrivan.PlaceModel;
import lorrivan.BaseActivity;
import lorrivan.NativeAdPresenter;
import com.google.android.gms.location.places.Place;

import android.content.Intent;

public interface MainPresenter<V extends MainView> extends NativeAdPresenter<V>  {
    void fetchRemoteConfig();

    void removeLocation(PlaceModel locationItem, int position);

    void loadLocations();

    void onResume();

    void purchaseRemoveAds();

    boolean handleActivityResult(int requestCode, int resultCode, Intent data);

    void addPlace(Place place);

    void attachActivity(BaseActivity activity);
}
