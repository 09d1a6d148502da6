/*
 * Shows a dialog-style screen with a photo section, a switch and an ad slot, driven by an injected
 * DailyMvpPresenter. initViews injects the presenter, binds the views, hands the presenter this
 * view and starts the MoPub SDK, whose completion callback asks the presenter to load an ad into
 * the bound containers. initData then attaches the activity; in DailyPresenter that step calls
 * showSectionPhoto. Clicks on the close button finish the screen, and clicks on the switch pass
 * its state to the presenter.
 */
package com.core.imosys.ui.dialog.daily;

import lorrivan.BaseActivity;
import lorrivan.GeocoderApi;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.imosys.ui.custom.section.SectionPhotoView;
import com.core.imosys.ui.custom.section.ReloadListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.weather.realtimeforecast.accuracy.R;

public class DailyDialog extends BaseActivity implements DailyMvpView {
//region presenter

    DailyMvpPresenter<DailyMvpView> presenter;

//endregion

//region variable

    @BindView(R.id.cmd_switch)
    SwitchCompat cmdSwitch;
    @BindView(R.id.section_photo)
    SectionPhotoView sectionPhoto;
    @BindView(R.id.section_ads)
    FrameLayout sectionAds;
    @BindView(R.id.ad_container)
    LinearLayout adContainer;

//endregion

//region implement DailyMvpView

    @Override
    public void showSectionPhoto(String pageId, GeocoderApi weather, ReloadListener sectionCallBack) {
        // The page id and source go to the section. When DailyPresenter.attachActivity calls this,
        // the callback is the presenter itself, so reload clicks reach it.
        sectionPhoto.attachSource(weather, pageId);
        sectionPhoto.setSectionCallBack(sectionCallBack);
    }

//endregion

//region Override Method

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_daily;
    }

    @Override
    protected void initViews() {
        // This call must leave presenter set, since setView below and every later step dereference
        // it.
        getComponent().injectDailyDialog(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.setView(this);
        initAds();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        presenter.attachActivity(this);
        // Touches outside the dialog window do not finish it, so closing goes through cmd_close.
        setFinishOnTouchOutside(false);
    }

    @Override
    protected void onDestroy() {
        // presenter stays null if initViews never ran, so the null check is needed here.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

//endregion

//region private method

    private void initAds() {
        SdkConfiguration.Builder configurationBuilder = new SdkConfiguration.Builder(getString(R.string.mopub_banner));
        SdkConfiguration sdkConfiguration = configurationBuilder.build();
        // The ad is requested only from this completion callback, so loadAd never runs before the
        // SDK reports initialisation finished.
        MoPub.initializeSdk(this, sdkConfiguration, new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                presenter.loadAd(DailyDialog.this, sectionAds, adContainer);
            }
        });
    }

//endregion

//region binding view

    @OnClick({R.id.cmd_close, R.id.cmd_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cmd_close:
                finish();
                break;
            case R.id.cmd_switch:
                // The click listener fires after the switch has toggled, so isChecked() is already
                // the new state that the presenter stores.
                presenter.onSwitchChanged(cmdSwitch.isChecked());
                break;
        }
    }

//endregion
}
