/*
 * Keeps the stored data source in step with the dialog. attachActivity saves the activity and
 * shows the stored source. onSourceSelected either closes at once when nothing changed, or stores
 * the new value, asks WeatherService to load everything and closes after a short progress display.
 * The service start needs the saved activity, so attachActivity must come before any selection.
 */
package com.core.imosys.ui.dialog.datasource;

import lorrivan.BaseActivity;
import lorrivan.GeocoderApi;
import lorrivan.NativeAdPresenterImpl;
import lorrivan.SchedulerProvider;

import android.content.Intent;
import android.os.Handler;

import com.core.imosys.service.WeatherService;

public class DataSourcePresenter<V extends DataSourceMvpView> extends NativeAdPresenterImpl<V> implements DataSourceMvpPresenter<V> {
//region constructor

    public DataSourcePresenter(GeocoderApi connectivity, SchedulerProvider schedulerProvider) {
        super(connectivity, schedulerProvider);
    }

//endregion

//region override method

    @Override
    public void onSourceSelected(int source) {
        // Picking the source already stored, for example 1 when getDataSource() returns 1, skips
        // the reload and just closes.
        if (getConnectivity().getDataSource() == source) {
            getView().closeDialog();
            return;
        }
        getConnectivity().setDataSource(source);
        loadAllSources();
        getView().showProgress();
        // keep the progress visible for a moment, then close the dialog
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getView().hideProgress();
                getView().closeDialog();
            }
        }, 3000L);
    }

//endregion

//region variable

    private BaseActivity activity;
//endregion

//region override methods

    @Override
    public void attachActivity(BaseActivity activity) {
        this.activity = activity;
        int source = getConnectivity().getDataSource();
        getView().selectSource(source);
    }

//endregion

//region private method

    private void loadAllSources() {
        // The Intent uses the activity saved by attachActivity as its Context.
        Intent intent = new Intent(activity, WeatherService.class);
        intent.putExtra("EXTRA_COMMAND", "EXTRA_CMD_LOAD_ALL");
        activity.startService(intent);
    }

//endregion
}
