/*
 * Settings hub screen. After injection and view binding, it hands itself to the presenter, which
 * shows the current language's display name. Each row click opens another screen, opens a dialog
 * activity, or sends the privacy link to whatever app handles it. The banner ad loads or is hidden
 * depending on the presenter's isOffline result. The ad view and presenter are torn down in
 * onDestroy.
 */
package com.core.imosys.ui.setting;

import lorrivan.BaseActivity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.imosys.ui.about.AboutActivity;
import com.core.imosys.ui.aleart.AlertsActivity;
import com.core.imosys.ui.dialog.datasource.DataSourceDialog;
import com.core.imosys.ui.dialog.language.LanguageDialog;
import com.core.imosys.ui.dialog.update.UpdateDialog;
import com.core.imosys.ui.feature.FeatureActivity;
import com.core.imosys.ui.notification.NotiAcitivity;
import com.core.imosys.ui.units.UnitsActivity;
import com.mopub.mobileads.MoPubView;
import com.weather.realtimeforecast.accuracy.R;

public class MainSettingActivity extends BaseActivity implements SettingView {
    /**
     * Assigned by MainSettingActivity_MembersInjector and null until that injection runs.
     */
    SettingPresenter<SettingView> presenter;
    @BindView(R.id.screen_title)
    TextView screenTitle;
    @BindView(R.id.current_time_update)
    TextView currentTimeUpdate;
    @BindView(R.id.current_language)
    TextView currentLanguage;
    @BindView(R.id.banner_view)
    MoPubView bannerAdView;

    @Override
    public void showCurrentLanguage(String language) {
        // The presenter calls this at attach and again on every Realm change, so the label is
        // simply overwritten each time.
        currentLanguage.setText(language);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        // The presenter field stays null until this call fills it, so setView has to come after
        // it.
        getComponent().injectMainSettingActivity(this);
        // ButterKnife finds MainSettingActivity_ViewBinding for this class, which fills the
        // annotated fields and wires the click handlers.
        setUnbinder(ButterKnife.bind(this));
        presenter.setView(this);
    }

    @Override
    protected void initData() {
        screenTitle.setText(R.string.setting_screen_title);
        // attachView reads lang.json and pushes the current language name back through
        // showCurrentLanguage, so currentLanguage must already be bound here.
        presenter.attachView(this);
    }

    @Override
    protected void initListeners() {

        // When isOffline is true, the banner gets its unit id from resources and starts loading.
        // When it is false, the banner is removed from the layout with GONE.
        if (presenter.isOffline()) {
            bannerAdView.setAdUnitId(getString(R.string.mopub_banner));
            bannerAdView.loadAd();
        } else
            bannerAdView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The ad view is destroyed and the presenter unregisters its Realm listener before the
        // base class tears down.
        bannerAdView.destroy();
        presenter.destroy();
        super.onDestroy();
    }

    @OnClick({R.id.action_back, R.id.cmd_source, R.id.cmd_feature, R.id.cmd_notification, R.id.cmd_alert, R.id.cmd_update
            , R.id.cmd_lang, R.id.cmd_unit, R.id.cmd_about, R.id.cmd_privacy})
    public void onViewClicked(View view) {
        // The intent is left unassigned on back and on unknown ids. Both paths return before
        // startActivity, which Java's definite-assignment rule requires.
        Intent intent;
        switch (view.getId()) {
            case R.id.action_back:
                // Back closes this screen without launching anything.
                finish();
                return;
            case R.id.cmd_source:
                intent = new Intent(this, DataSourceDialog.class);
                break;
            case R.id.cmd_feature:
                intent = new Intent(this, FeatureActivity.class);
                break;
            case R.id.cmd_notification:
                intent = new Intent(this, NotiAcitivity.class);
                break;
            case R.id.cmd_alert:
                intent = new Intent(this, AlertsActivity.class);
                break;
            case R.id.cmd_update:
                intent = new Intent(this, UpdateDialog.class);
                break;
            case R.id.cmd_lang:
                intent = new Intent(this, LanguageDialog.class);
                break;
            case R.id.cmd_unit:
                intent = new Intent(this, UnitsActivity.class);
                break;
            case R.id.cmd_about:
                intent = new Intent(this, AboutActivity.class);
                break;
            case R.id.cmd_privacy:
                // This is an implicit intent that names no component: whichever app handles the
                // privacy_link URI opens it.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.privacy_link)));
                break;
            default:
                return;
        }
        startActivity(intent);
    }
}
