/*
 * Notification settings screen with a daily reminder switch and its time row, an
 * ongoing-notification switch, and a banner ad. The view binding fills the widgets and injection
 * fills the presenter, and initViews wires both together. initData lets the presenter load the
 * saved state into the widgets, and only after that attaches the switch listeners, so user toggles
 * reach the presenter while the initial setChecked calls do not. The presenter reaches the widgets
 * through the NotificationView getters.
 */
package com.core.imosys.ui.notification;

import lorrivan.BaseActivity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mopub.mobileads.MoPubView;
import com.weather.realtimeforecast.accuracy.R;

public class NotiAcitivity extends BaseActivity implements NotificationView {
    /**
     * Set by injection in initViews and null before that.
     */
    NotificationPresenter<NotificationView> presenter;
    @BindView(R.id.screen_title) TextView screenTitle;
    @BindView(R.id.daily_status_onoff) TextView dailyStatusOnoff;
    @BindView(R.id.sw_time_hint) TextView swTimeHint;
    @BindView(R.id.sw_temp_hint) TextView swTempHint;
    @BindView(R.id.layout_status_bar) LinearLayout layoutStatusBar;
    @BindView(R.id.sw_daily) Switch swDaily;
    @BindView(R.id.sw_on_go) Switch swOnGo;
    @BindView(R.id.layout_time_pre) LinearLayout layoutTimePre;
    @BindView(R.id.banner_view) MoPubView bannerAdView;


    private void onOngoChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.setOngoEnabled(isChecked);
    }

    private void onDailyChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.setDailyEnabled(isChecked);
    }


    @Override public Switch getDailySwitch() {
        return swDaily;
    }

    @Override public Switch getOnGoSwitch() {
        return swOnGo;
    }

    @Override public LinearLayout getTimePreLayout() {
        return layoutTimePre;
    }

    @Override public TextView getTimeHintView() {
        return swTimeHint;
    }

    @Override  public int getLayoutId() {
        return R.layout.acitivity_notification;
    }
    @Override  public void initViews() {
        getComponent().injectNotificationActivity(this);
        setUnbinder(ButterKnife.bind(this));
        // Binding comes before setView, so the presenter only ever sees a view whose widget fields
        // are already set.
        presenter.setView(this);
    }
    @Override  protected void initData() {
        screenTitle.setText(R.string.notification_setting_label);
        presenter.bindView(this);

        // Registered after bindView, so the setChecked calls that load the saved state do not call
        // back into the presenter and save that state again.
        swDaily.setOnCheckedChangeListener((compoundButton, b) -> onDailyChanged(compoundButton, b));
        swOnGo.setOnCheckedChangeListener((compoundButton, b) -> onOngoChanged(compoundButton, b));
    }
    @Override  protected void initListeners() {
        // The banner is loaded only when isOffline returns true; otherwise it is removed from the
        // layout.
        if (presenter.isOffline()) {
            bannerAdView.setAdUnitId(getString(R.string.mopub_banner));
            bannerAdView.loadAd();
        } else {
            bannerAdView.setVisibility(View.GONE);
        }
    }

    @Override protected void onDestroy() {
        bannerAdView.destroy();
        presenter.destroy();
        super.onDestroy();

    }

    @OnClick({R.id.action_back}) public void onViewClicked() {
        finish();
    }

    /**
     * Shared click target for both bound rows; the time row opens the presenter's time picker.
     */
    @OnClick({R.id.layout_status_bar, R.id.layout_time_pre}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_status_bar:
                break;
            case R.id.layout_time_pre:
                presenter.onTimePreClicked(this);
                break;
        }
    }
}
