/*
 * Lets the user switch features on or off on a screen of switches and stores the choices when the
 * screen is left. After injection and binding, initData asks the presenter to load the stored
 * record, and the values come back through setSwitches. Leaving by the back arrow or the back key
 * passes the switch states to saveSettings, and the presenter then finishes the screen through
 * closeScreen. A banner ad is loaded or hidden depending on isOffline.
 */
package com.core.imosys.ui.feature;

import lorrivan.BaseActivity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mopub.mobileads.MoPubView;
import com.weather.realtimeforecast.accuracy.R;

public class FeatureActivity extends BaseActivity implements FeatureView {

    FeaturePresenter<FeatureView> presenter;

    @BindView(R.id.screen_title)
    TextView screenTitle;
    @BindView(R.id.sw_photo)
    Switch swPhoto;
    @BindView(R.id.sw_detail)
    Switch swDetail;
    @BindView(R.id.sw_next24)
    Switch swNext24;
    @BindView(R.id.sw_daily)
    Switch swDaily;
    @BindView(R.id.sw_precip)
    Switch swPrecip;
    @BindView(R.id.sw_air)
    Switch swAir;
    @BindView(R.id.sw_pole)
    Switch swPole;
    @BindView(R.id.sw_sun)
    Switch swSun;
    @BindView(R.id.sw_moon)
    Switch swMoon;
    @BindView(R.id.sw_radar)
    Switch swRadar;
    @BindView(R.id.sw_wind)
    Switch swWind;
    @BindView(R.id.banner_view)
    MoPubView bannerAdView;

    @OnClick(R.id.action_back)
    public void onViewClicked() {

        // The back arrow saves rather than finishing directly. closeScreen finishes once the
        // presenter has stored the values.
        saveSwitches();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    private void saveSwitches() {
        // The argument order must match saveSettings (photo, detail, next24, daily, precip, air,
        // sun, moon, radar, wind), because swapping two would store each value under the other
        // feature.
        presenter.saveSettings(swPhoto.isChecked(), swDetail.isChecked(), swNext24.isChecked(),
                swDaily.isChecked(), swPrecip.isChecked(), swAir.isChecked(),
                swSun.isChecked(), swMoon.isChecked(), swRadar.isChecked(), swWind.isChecked());
    }

    @Override
    public void setSwitches(boolean photo, boolean detail, boolean next24, boolean daily, boolean precip, boolean air, boolean sun, boolean moon, boolean radar, boolean wind) {
        // The presenter calls this with stored values in the same order saveSettings uses, so
        // values loaded here are saved back to the same features.
        swPhoto.setChecked(photo);
        swDetail.setChecked(detail);
        swNext24.setChecked(next24);
        swDaily.setChecked(daily);
        swPrecip.setChecked(precip);
        swAir.setChecked(air);
        swSun.setChecked(sun);
        swMoon.setChecked(moon);
        swRadar.setChecked(radar);
        swWind.setChecked(wind);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feature;
    }

    @Override
    public void initViews() {
        // Injection has to come before setView, which is called on the injected presenter.
        getComponent().injectFeatureActivity(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.setView(this);
    }

    @Override
    protected void initData() {

        screenTitle.setText(R.string.features_set_label);
        presenter.loadSettings();
    }

    @Override
    protected void initListeners() {
        // When isOffline returns true, the banner gets its unit id before loadAd. Otherwise the
        // banner is hidden and no ad is requested.
        if (presenter.isOffline()) {
            bannerAdView.setAdUnitId(getString(R.string.mopub_banner));
            bannerAdView.loadAd();
        }
        else {
            bannerAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called. The screen finishes only after saveSettings reaches
        // closeScreen.
        saveSwitches();
    }

    @Override
    protected void onDestroy() {
        // The banner view is destroyed here explicitly, before the presenter and before the base
        // cleanup.
        bannerAdView.destroy();
        presenter.destroy();
        super.onDestroy();
    }
}
