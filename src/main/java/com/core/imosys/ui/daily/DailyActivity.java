/*
 * Shows the daily forecast list for one saved place, whose id arrives in the "EXTRA_PAGE_ID"
 * intent extra. initViews injects the presenter and binds the views. initData sets the title and
 * layout manager and asks the presenter to load the list, and the presenter answers through
 * showDailyForecast, which installs the adapter. A banner ad is loaded only when the presenter's
 * isOffline returns true; otherwise the banner view is hidden. onDestroy releases the presenter
 * and the banner before the base teardown runs.
 */
package com.core.imosys.ui.daily;

import lorrivan.AppSettings;
import lorrivan.BaseActivity;
import lorrivan.DailyForecast;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.imosys.ui.adapter.DailyAdapter;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.weather.realtimeforecast.accuracy.R;

import java.util.ArrayList;

public class DailyActivity extends BaseActivity implements DailyView {

    /**
     * Package-private so the members injector in this package can assign it; it stays null until
     * initViews runs the injection.
     */
    DailyPresenter<DailyView> presenter;
    @BindView(R.id.screen_title)
    TextView screenTitle;
    @BindView(R.id.recycleview_daily)
    RecyclerView recycleviewDaily;
    @BindView(R.id.banner_view)
    MoPubView bannerView;
    private DailyAdapter adapter;

    @Override
    public void showDailyForecast(ArrayList<DailyForecast> listDaily, AppSettings prefs) {
        // The adapter is built only on the first call; a later call keeps the first adapter and
        // ignores the new list and settings.
        if (adapter == null) {
            adapter = new DailyAdapter(this, listDaily, prefs);
            recycleviewDaily.setAdapter(adapter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily;
    }

    @Override
    public void initViews() {
        // Injection must come before setView below, because presenter is null until injectMembers
        // assigns it.
        getComponent().injectDailyActivity(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.setView(this);
    }

    @Override
    protected void initData() {
        screenTitle.setText(R.string.next_10_days_label);
        recycleviewDaily.setLayoutManager(new LinearLayoutManager(this));
        // If the extra is missing or empty, the presenter returns early, so no adapter is set and
        // the list stays blank.
        presenter.loadForecast(this, getIntent().getStringExtra("EXTRA_PAGE_ID"));
    }

    @Override
    protected void initListeners() {
        if (presenter.isOffline()) {
            bannerView.setAdUnitId(getString(R.string.mopub_banner));
            bannerView.loadAd();
            bannerView.setBannerAdListener(new MoPubView.BannerAdListener() {
                @Override
                public void onBannerLoaded(MoPubView banner) {

                }

                @Override
                public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {

                }

                @Override
                public void onBannerClicked(MoPubView banner) {

                }

                @Override
                public void onBannerExpanded(MoPubView banner) {

                }

                @Override
                public void onBannerCollapsed(MoPubView banner) {

                }
            });
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released first, while bannerView is still bound and the base activity
        // has not yet torn down.
        presenter.destroy();
        bannerView.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.action_back)
    public void onViewClicked() {
        finish();
    }
}
