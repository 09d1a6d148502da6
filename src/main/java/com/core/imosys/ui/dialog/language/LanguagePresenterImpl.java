/*
 * Reads lang.json with Gson into a ForecastList and shows it through the view. On save, it stores
 * the checked language's code and starts WeatherService with the EXTRA_CMD_LOAD_ALL command.
 * loadLanguages must run first, because it stores both the list and the activity that saveLanguage
 * depends on.
 */
package com.core.imosys.ui.dialog.language;

import lorrivan.BaseActivity;
import lorrivan.DialogAdUtils;
import lorrivan.ForecastList;
import lorrivan.GeocoderApi;
import com.google.gson.Gson;
import lorrivan.Logger;
import lorrivan.NativeAdPresenterImpl;
import lorrivan.SchedulerProvider;

import android.content.Intent;

import com.core.imosys.service.WeatherService;

import java.io.IOException;

public class LanguagePresenterImpl<V extends LanguageView>
        extends NativeAdPresenterImpl<V>
        implements LanguagePresenter<V> {

    private ForecastList languageList;
    /**
     * Set by loadLanguages. startWeatherService uses it as the Context.
     */
    private BaseActivity activity;

    public LanguagePresenterImpl(GeocoderApi geocoderApi, SchedulerProvider schedulerProvider) {
        super(geocoderApi, schedulerProvider);
    }

    private void startWeatherService() {
        Intent intent = new Intent(activity, WeatherService.class);
        intent.putExtra("EXTRA_COMMAND", "EXTRA_CMD_LOAD_ALL");
        activity.startService(intent);
    }

    @Override
    public void saveLanguage() {
        // This works because the view gives each radio button its list index as its id. RadioGroup
        // returns -1 when nothing is checked.
        int checkedId = getView().getLanguageGroup().getCheckedRadioButtonId();
        // languageList stays null when reading lang.json failed.
        if (languageList != null && checkedId >= 0) {
            Logger.logInfo("Update language = " + languageList.getData().get(checkedId).getName());
            getConnectivity().setLanguageCode(languageList.getData().get(checkedId).getCode());
            // The service starts before navigateNext, which finishes the dialog.
            startWeatherService();
            getView().navigateNext();
        }
    }

    @Override
    public void loadLanguages(BaseActivity activity) {
        this.activity = activity;
        // Read before parsing, so the button matching the stored language code can be pre-checked.
        String currLangCode = getConnectivity().getSettings().getLanguage().getCode();
        Gson gson = new Gson();
        try {
            languageList = gson.fromJson(DialogAdUtils.readAssetText(activity, "lang.json"), ForecastList.class);
            getView().showLanguages(languageList.getData(), currLangCode);
        } catch (IOException e) {
            // On a read failure no buttons are added, and languageList keeps its previous value.
            e.printStackTrace();
        }
    }
}
