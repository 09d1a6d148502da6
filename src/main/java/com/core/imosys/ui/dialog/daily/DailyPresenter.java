package com.core.imosys.ui.dialog.daily;

import lorrivan.BaseActivity;
import lorrivan.GeocoderApi;
import lorrivan.NativeAdPresenterImpl;
import lorrivan.SchedulerProvider;

import android.content.Intent;

import com.core.imosys.service.WeatherService;
import com.core.imosys.ui.custom.section.ReloadListener;

/**
 * Presenter for the daily dialog. It also serves as the photo section's ReloadListener callback.
 */
public class DailyPresenter<V extends DailyMvpView> extends NativeAdPresenterImpl<V> implements ReloadListener, DailyMvpPresenter<V> {
//region constructor

    public DailyPresenter(GeocoderApi connectivity, SchedulerProvider schedulerProvider) {
        super(connectivity, schedulerProvider);
    }

//endregion

//region variable

    private BaseActivity activity;

//endregion

//region implement ReloadListener

    @Override
    public void onReloadClicked() {
        // When the section calls onReloadClicked, this asks WeatherService to reload page "0".
        reloadPage();
    }

//endregion

//region override method

    @Override
    public void attachActivity(BaseActivity activity) {
        this.activity = activity;
        // Page id "0" must match the page id that reloadPage sends.
        getView().showSectionPhoto("0", getConnectivity(), this);
    }

    @Override
    public void onSwitchChanged(boolean isChecked) {
        getConnectivity().setShowDailyPop(isChecked);
    }

//endregion

//region private method

    private void reloadPage() {
        // activity is set only by attachActivity, so this must not run before that call.
        Intent intent = new Intent(activity, WeatherService.class);
        intent.putExtra("EXTRA_COMMAND", "EXTRA_CMD_RELOAD_PAGE");
        intent.putExtra("EXTRA_PAGE_ID", "0");
        activity.startService(intent);
    }

//endregion
}
