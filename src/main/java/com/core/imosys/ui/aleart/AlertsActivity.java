/*
 * Alert settings screen with three switches and a time hint. When initViews runs, it gets its
 * presenter injected, binds its views and attaches itself as the presenter's view. initData sets
 * the title. The back button finishes the screen, and onDestroy destroys the presenter before the
 * base class tears down.
 */
package com.core.imosys.ui.aleart;

import lorrivan.BaseActivity;

import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weather.realtimeforecast.accuracy.R;

public class AlertsActivity extends BaseActivity implements AlertsView{

    @BindView(R.id.screen_title)
    TextView screenTitle;

    AlertsPresenterContract<AlertsView> presenter;

    @BindView(R.id.sw_server)
    Switch swServer;

    @BindView(R.id.sw_rain)
    Switch swRain;

    @BindView(R.id.sw_time_hint)
    TextView swTimeHint;

    @BindView(R.id.sw_preci)
    Switch swPreci;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alerts;
    }

    @Override
    public void initViews() {
        // Must run before presenter.setView below, because presenter stays null until
        // injectAlertsActivity fills it.
        getComponent().injectAlertsActivity(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.setView(this);
    }

    @Override
    protected void initData() {
        screenTitle.setText(R.string.alerts_set_label);
    }

    @Override
    protected void initListeners() {

    }


    @Override
    protected void onDestroy() {
        // The presenter is destroyed while the activity is still intact, before super.onDestroy
        // runs.
        presenter.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.action_back)
    public void onViewClicked() {
        finish();
    }

}
