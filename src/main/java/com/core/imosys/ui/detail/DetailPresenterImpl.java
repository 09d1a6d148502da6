/*
 * Drives one detail page. initPage stores the activity and page id, binds every section to the
 * data source, applies section visibility from the settings, starts a load when the stored place
 * is older than thirty minutes, and registers a receiver for the result. setView adds a Realm
 * change listener so that later settings changes reapply visibility. destroy removes that listener
 * and the receiver. The presenter also acts as the photo section's reload listener.
 */
package com.core.imosys.ui.detail;

import lorrivan.AppSettings;
import lorrivan.BaseActivity;
import lorrivan.GeocoderApi;
import lorrivan.Logger;
import lorrivan.NativeAdPresenterImpl;
import lorrivan.NotificationRecord;
import lorrivan.PlaceModel;
import lorrivan.SchedulerProvider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.core.imosys.service.WeatherService;
import com.core.imosys.ui.custom.section.ReloadListener;

import io.realm.RealmChangeListener;

public class DetailPresenterImpl<V extends DetailView> extends NativeAdPresenterImpl<V>
        implements ReloadListener, DetailPresenter<V>, RealmChangeListener {

    /**
     * The settings timestamp last applied to the view; 0 means visibility has not been applied
     * yet.
     */
    private long lastUpdateTime = 0;
    /**
     * Set by initPage and used by both service requests, the receiver registration and destroy, so
     * initPage must run before onReloadClicked.
     */
    private BaseActivity activity;
    private BroadcastReceiver dataReceiver;
    private String pageId;


    private void refreshIfStale(String pageId) {
        PlaceModel pm = getConnectivity().getPlace(pageId);
        if (pm != null) {
            long lastUpdateTimestamp = pm.getUpdatedTime();
            long now = System.currentTimeMillis();
            long diff = now - lastUpdateTimestamp;
            // 30 * 60 * 1000 is 1,800,000 ms. A place updated 31 minutes ago gives a diff of
            // 1,860,000 and triggers a load; one updated exactly 30 minutes ago does not, and a
            // missing place never does.
            if (diff > 30 * 60 * 1000) {
                Logger.logDebug("Update data at " + pm.getName() + "Last Update at " + pm.getUpdatedTime());
                requestLoadPage();
                getView().showProgress();
            }
        }
    }

    private void updateViewIfChanged() {
        AppSettings prefs = getConnectivity().getSettings();

        NotificationRecord features = prefs.getFeatures();

        // Only a newer settings timestamp reapplies the flags; if the settings timestamp is 0,
        // lastUpdateTime stays 0 and every call reapplies them.
        if (lastUpdateTime == 0 || lastUpdateTime < prefs.getUpdatedTime()) {
            lastUpdateTime = prefs.getUpdatedTime();

            getView().setSectionsVisible(
                    features.isPhotoEnabled(),
                    features.isDetailsEnabled(),
                    features.isHourlyEnabled(),
                    features.isForecastEnabled(),
                    features.isPrecipitationEnabled(),
                    features.isAirEnabled(),
                    features.isSunEnabled(),
                    features.isMoonEnabled(),
                    features.isRadarEnabled(),
                    features.isWindEnabled()
            );
        }
    }

    private void registerDataReceiver(String pageId) {
        dataReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Progress is hidden before the checks, so any broadcast for this page ends the
                // spinner even when it carries no result.
                getView().hideProgress();

                if (context == null || intent == null) {
                    return;
                }
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    return;
                }
                // getInt returns 0 for a missing key, so only an explicit 1 counts as success.
                int result = extras.getInt("BROAD_CAST_EXTRA");
                if (result == 1) {
                    getView().showMessage("Load data success");
                } else {
                    getView().showMessage("Load data fail");
                }
            }
        };

        // The page id is used as the broadcast action, so only results sent for this page reach
        // the receiver.
        IntentFilter intentFilter = new IntentFilter(pageId);
        activity.registerReceiver(dataReceiver, intentFilter);
    }

    private void showAllSections() {

        // Passing this makes onReloadClicked the photo section's reload callback.
        getView().showPhotoSection(pageId, getConnectivity(), DetailPresenterImpl.this);
        getView().showSunSection(pageId, getConnectivity());
        getView().showMoonSection(pageId, getConnectivity());
        getView().show7DaysSection(pageId, getConnectivity());
        getView().showDetailsSection(pageId, getConnectivity());
        getView().showWindSection(pageId, getConnectivity());
        getView().showAirSection(pageId, getConnectivity());
        getView().showPrecipitationSection(pageId, getConnectivity());
        getView().showHourlySection(pageId, getConnectivity());
        getView().showRadarSection(pageId, getConnectivity());
    }

    private void requestLoadPage() {
        Intent intent = new Intent(activity, WeatherService.class);
        intent.putExtra("EXTRA_COMMAND", "EXTRA_CMD_LOAD_PAGE");
        intent.putExtra("EXTRA_PAGE_ID", pageId);
        activity.startService(intent);
    }

    private void requestReloadPage() {
        Intent intent = new Intent(activity, WeatherService.class);
        intent.putExtra("EXTRA_COMMAND", "EXTRA_CMD_RELOAD_PAGE");
        intent.putExtra("EXTRA_PAGE_ID", pageId);
        activity.startService(intent);
    }

    public DetailPresenterImpl(GeocoderApi dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    @Override
    public void onReloadClicked() {
        requestReloadPage();
        getView().showProgress();
    }

    @Override
    public void initPage(BaseActivity activity, int pagePos, String pageName, String pageId, double latitude, double longitude) {
        this.activity = activity;

        // activity and pageId are stored before the steps below because refreshIfStale and
        // registerDataReceiver read them.
        this.pageId = pageId;
        showAllSections();
        updateViewIfChanged();
        refreshIfStale(pageId);
        registerDataReceiver(pageId);
    }

    @Override
    public void setView(V view) {
        super.setView(view);
        // Registered after the view is set, because onChange calls back into the view.
        getConnectivity().getRealm().addChangeListener(this);
    }

    @Override
    public void onChange(Object element) {
        updateViewIfChanged();
    }

    @Override
    public void destroy() {
        // Removed first, so no Realm change reaches the presenter during or after teardown.
        getConnectivity().getRealm().removeChangeListener(this);
        super.destroy();
        if (dataReceiver != null && activity != null) {
            try {
                activity.unregisterReceiver(dataReceiver);
            } catch (Exception e) {
                // The unregister failure is logged, not rethrown, so it does not abort destroy.
                Logger.logVerbose("OnDetach " + e.getMessage());
            }
        }
    }
}
