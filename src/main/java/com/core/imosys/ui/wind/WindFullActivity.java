/*
 * Shows a full-screen wind map in a WebView for the coordinates passed in the launching Intent.
 * initViews injects the presenter and binds the view. initData sets up the WebView and, one second
 * later, loads the URL that WeatherIconMapper.getWindMapUrl returns for those coordinates. The
 * WebViewClient hides the progress indicator once the page finishes or fails, and onDestroy
 * releases the presenter.
 */
package com.core.imosys.ui.wind;

import lorrivan.BaseActivity;
import lorrivan.WeatherIconMapper;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weather.realtimeforecast.accuracy.R;

public class WindFullActivity extends BaseActivity implements WindFullView {
    @BindView(R.id.wind_radar)
    WebView mWindRadar;

    WindFullPresenter<WindFullView> presenter;
    private double latitude;
    private double longitude;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_windy;
    }

    @Override
    protected void initViews() {
        // Injection must come first: presenter stays null until it runs, and setView below
        // dereferences it.
        getComponent().injectWindFullActivity(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.setView(this);
    }

    @Override
    protected void initData() {
        // An absent extra yields 0.0, which the delayed load below treats as no coordinate.
        latitude = getIntent().getDoubleExtra("EXTRA_LATITUDE", 0.0);
        longitude = getIntent().getDoubleExtra("EXTRA_LONGTITUDE", 0.0);
        showProgress();
        mWindRadar.setVisibility(View.VISIBLE);
        mWindRadar.getSettings().setJavaScriptEnabled(true);
        mWindRadar.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgress();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This overload also fires for a failed sub-resource of the page; only a failed
                // page hides the whole map.
                if (request.isForMainFrame()) mWindRadar.setVisibility(View.GONE);
                // Progress is hidden on every error, whether or not the map itself was hidden.
                hideProgress();
            }

            // Key events and navigation inside the map are swallowed
            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can fire after the activity is destroyed; it then returns
                // without touching the WebView.
                if (isDestroyed()) return;
                // Both values must be nonzero, so a 0.0 in either one leaves the map unloaded.
                if (latitude != 0 && longitude != 0) {
                    mWindRadar.loadUrl(WeatherIconMapper.getWindMapUrl(latitude, longitude));
                }
            }
        }, 1000);

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before injection set presenter; the
        // presenter is released before the superclass teardown.
        if (presenter != null) presenter.destroy();
        super.onDestroy();
    }
}
