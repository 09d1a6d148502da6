/*
 * Loads code-to-name language pairs from the lang.json asset into a map and shows the name for the
 * stored language code. It then listens to Realm, so every later change re-reads the code and
 * shows its name again. destroy removes that listener.
 */
package com.core.imosys.ui.setting;

import lorrivan.DialogAdUtils;
import lorrivan.BaseActivity;
import lorrivan.ForecastItem;
import lorrivan.ForecastList;
import lorrivan.GeocoderApi;
import com.google.gson.Gson;
import lorrivan.NativeAdPresenterImpl;
import lorrivan.SchedulerProvider;

import io.realm.RealmChangeListener;

import java.io.IOException;
import java.util.HashMap;

public class SettingPresenterImpl<V extends SettingView> extends NativeAdPresenterImpl<V> implements SettingPresenter<V>, RealmChangeListener {

    private BaseActivity activity;
    private ForecastList langData;
    /**
     * Filled only in attachView. It stays empty if reading lang.json fails, in which case every
     * later lookup returns null.
     */
    private HashMap<String, String> translations = new HashMap<>();

    public SettingPresenterImpl(GeocoderApi geocoderApi, SchedulerProvider schedulerProvider) {
        super(geocoderApi, schedulerProvider);
    }

    @Override
    public void attachView(BaseActivity baseActivity) {
        this.activity = baseActivity;
        String language = getConnectivity().getSettings().getLanguage().getCode();
        Gson parser = new Gson();
        try {
            langData = parser.fromJson(DialogAdUtils.readAssetText(this.activity, "lang.json"), ForecastList.class);
            // A repeated code keeps the name from its last entry, because put overwrites.
            for (ForecastItem data : langData.getData()) {
                translations.put(data.getCode(), data.getName());
            }

            // A code absent from lang.json gives null, which is passed to the view as is.
            String currLang = translations.get(language);
            getView().showCurrentLanguage(currLang);
        } catch (IOException e) {
            // On failure the view is not updated, but the Realm listener below is still
            // registered.
            e.printStackTrace();
        }
        // onChange shows the language chosen in LanguageDialog once the hub is back in front
        getConnectivity().getRealm().addChangeListener(this);
    }

    @Override
    public void destroy() {
        // The listener must come off before the base teardown so onChange no longer calls into a
        // dropped view.
        getConnectivity().getRealm().removeChangeListener(this);
        super.destroy();
    }

    @Override
    public void onChange(Object o) {
        // Runs on every change to that Realm, not only language changes, so the name is shown
        // again each time.
        String language = getConnectivity().getSettings().getLanguage().getCode();
        String currLang = translations.get(language);
        getView().showCurrentLanguage(currLang);
    }
}
