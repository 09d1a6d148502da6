/*
 * Callbacks the presenter uses to drive the main screen: reach the pager and its adapter to add or
 * remove pages, scroll pages, toggle ads, request an interstitial and show or refresh the drawer's
 * locations.
 */
package com.core.imosys.ui.main;

import lorrivan.PlaceModel;
import lorrivan.AppSettings;
import lorrivan.AdMvpView;

import com.core.imosys.ui.adapter.DetailFragmentAdapter;

import android.support.v4.view.ViewPager;

import java.util.List;

public interface MainView extends AdMvpView {
    DetailFragmentAdapter getPagerAdapter();

    void setAdVisibility(int status);

    ViewPager getViewPager();

    void scrollToPage(int page);

    void updateLocations(List<PlaceModel> locationItems, AppSettings settings);

    void loadInterstitial();

    void showLocations(List<PlaceModel> locationItems, AppSettings settings);
}
