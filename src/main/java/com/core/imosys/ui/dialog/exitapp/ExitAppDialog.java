/*
 * Shows an exit confirmation screen with a native ad, and gives its caller RESULT_OK only when the
 * exit button is pressed. An injected presenter drives the ad. A NativeAd already held in the
 * static field is shown at once. Otherwise a new ad is requested into the same two containers.
 */
package com.core.imosys.ui.dialog.exitapp;

import lorrivan.AdFailureListener;
import lorrivan.BaseActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mopub.nativeads.NativeAd;
import com.weather.realtimeforecast.accuracy.R;

public class ExitAppDialog extends BaseActivity implements ExitAppView {

    /**
     * Static, so an ad stored here outlives one dialog instance and is reused by the next one.
     */
    public static NativeAd nativeAd;
    @BindView(R.id.section_ads)
    FrameLayout sectionAds;
    @BindView(R.id.ad_container)
    LinearLayout adContainer;

    ExitAppPresenter<ExitAppView> presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_exit_app;
    }

    @Override
    protected void initViews() {
        // Injection has to come before setView, because presenter stays null until this call
        // assigns it.
        getComponent().injectExitAppDialog(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.setView(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // Relies on initViews having run first, since presenter is only assigned there.
        if (nativeAd != null) {
            presenter.showAd(this, nativeAd, sectionAds, adContainer);
        } else {
            presenter.loadAd(this, sectionAds, adContainer);
            presenter.setAdLoadListener(new AdFailureListener() {
                @Override
                public void onFailure() {
                }
            });
        }
    }

    @OnClick({R.id.cmd_exit, R.id.cmd_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cmd_exit:
                // Cancel skips this line, so the caller gets Android's default RESULT_CANCELED.
                setResult(Activity.RESULT_OK);
                // falls through to finish()
            case R.id.cmd_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // presenter is still null if injection never ran, and the check stops destroy from being
        // called on null.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}
