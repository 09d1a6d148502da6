/*
 * Lists the hourly forecast of one place, identified by the EXTRA_PAGE_ID intent extra, in a
 * vertical RecyclerView alongside a MoPub banner. The injected presenter reads the place's hour
 * records and the settings, then calls back showHourlyForecast, which builds the adapter once.
 * initData and initListeners both use the presenter and the bound views, so they rely on initViews
 * having injected and bound first. The banner is loaded only when presenter.isOffline() is true
 * and is hidden otherwise.
 */
package com.core.imosys.ui.hourly;

import lorrivan.AppSettings;
import lorrivan.BaseActivity;
import lorrivan.HourRecord;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.imosys.ui.adapter.HourlyDetailAdapter;
import com.mopub.mobileads.MoPubView;
import com.weather.realtimeforecast.accuracy.R;

import java.util.ArrayList;

public class HourlyActivity extends BaseActivity implements HourlyView {

    private HourlyDetailAdapter adapter;
    @BindView(R.id.screen_title)
    TextView screenTitle;
    @BindView(R.id.recycleview_hourly)
    RecyclerView recycleviewHourly;
    HourlyPresenter<HourlyView> presenter;
    @BindView(R.id.banner_view)
    MoPubView bannerAdView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hourly;
    }

    @Override
    public void initViews() {
        getComponent().injectHourlyActivity(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.setView(this);
    }

    @Override
    protected void initData() {
        screenTitle.setText(R.string.next_24_hour_title);
        // The layout manager is set before any adapter arrives, so the list can lay out rows as
        // soon as showHourlyForecast attaches one.
        recycleviewHourly.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra gives null, which loadHourlyForecast ignores, leaving the list empty.
        String pageId = getIntent().getStringExtra("EXTRA_PAGE_ID");
        presenter.loadHourlyForecast(this, pageId);
    }

    @Override
    protected void initListeners() {
        if (presenter.isOffline()) {
            bannerAdView.setAdUnitId(getString(R.string.mopub_banner));
            bannerAdView.loadAd();
        } else {
            bannerAdView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.action_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showHourlyForecast(ArrayList<HourRecord> hourRecords, AppSettings appSettings) {
        // Null or empty input is ignored, and once an adapter exists later calls change nothing,
        // so the first non-empty result stays on screen.
        if (hourRecords == null || appSettings == null) return;
        if (hourRecords.size() == 0 ) return;
        if (adapter != null) return;
        adapter = new HourlyDetailAdapter(this, hourRecords, appSettings);
        recycleviewHourly.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        bannerAdView.destroy();
        presenter.destroy();
        super.onDestroy();
    }
}
