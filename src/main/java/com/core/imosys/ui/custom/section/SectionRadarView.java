/*
 * Shows a web radar page for one place's coordinates and opens a full wind map when the radar is
 * pressed. attachSource supplies the repository and key, registers on the Realm and loads. The
 * first time loadRadar sees a nonzero latitude, it schedules the page load 5 seconds later. After
 * that, Realm changes are ignored, so the page stays on the first coordinates. Presses go through
 * the handler with a 500 ms delay and a flag that allows one launch until the window regains
 * focus.
 */
package com.core.imosys.ui.custom.section;

import lorrivan.AppSettings;
import lorrivan.BaseActivity;
import lorrivan.GeocoderApi;
import lorrivan.Logger;
import lorrivan.PlaceModel;
import lorrivan.WeatherIconMapper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.imosys.ui.wind.WindFullActivity;
import com.weather.realtimeforecast.accuracy.R;

import io.realm.RealmChangeListener;

public class SectionRadarView extends LinearLayout implements Handler.Callback, RealmChangeListener {

    @BindView(R.id.wind_radar)
    WebView mWindRadar;
    @BindView(R.id.section_radar)
    LinearLayout sectionRadar;
    private Context context;
    private GeocoderApi weatherRepository;
    private String locationKey;
    private long dataTimestamp;
    /**
     * 0 doubles as "no coordinates yet": loadRadar skips the page load while latitude is 0.
     */
    private double latitude = 0;
    private double longitude = 0;
    /**
     * Created with this view as its callback, so the delayed message 1 from a touch reaches
     * handleMessage.
     */
    private final Handler handler = new Handler(this);
    /**
     * Set at a launch, so the presses queued meanwhile open the map once; cleared when the page
     * has the focus again.
     */
    boolean fullMapOpened = false;
    /**
     * Set once the page load is scheduled; after that, onChange does nothing.
     */
    private boolean radarLoaded;

    public SectionRadarView(Context context) {
        super(context);
        init(context);
    }

    public SectionRadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SectionRadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SectionRadarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Reloads only when the place is newer than the last load and its latitude differs from the
     * stored one. dataTimestamp is not updated here, and a null place throws and is swallowed.
     */
    private void refreshIfChanged() {
        try {
            if (this.weatherRepository != null) {
                PlaceModel placeModel = this.weatherRepository.getPlace(locationKey);
                if (this.dataTimestamp < placeModel.getUpdatedTime() && this.latitude != placeModel.getLatitude()) {
                    AppSettings appSettings = this.weatherRepository.getSettings();
                    loadRadar(placeModel, appSettings);
                }
            }
        } catch (Exception e) {

        }
    }

    private void loadRadar(final PlaceModel place, AppSettings settings) {
        if (null == place || null == settings) return;

        this.mWindRadar.setVisibility(View.VISIBLE);
        this.mWindRadar.getSettings().setJavaScriptEnabled(true);
        // On a load error the view is hidden, and every key event is answered true so the WebView
        // does not handle it.
        this.mWindRadar.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            /**
             * Hides the radar when the page fails to load.
             */
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                mWindRadar.setVisibility(View.GONE);
            }

            // Navigation away from the radar page is blocked
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return true;
            }

        });

        this.latitude = place.getLatitude();
        this.longitude = place.getLongitude();
        // The context must be a BaseActivity; otherwise the cast throws, and loadData's catch
        // swallows it.
        final BaseActivity activity = (BaseActivity) this.context;


        // With latitude exactly 0, nothing is scheduled and radarLoaded stays false, so a later
        // Realm change can still load the page.
        if (!radarLoaded && this.latitude != 0) {
            radarLoaded = true;
            Logger.logWarning("*****LOAD URL WINVIEW***");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The 5-second delay can outlive the screen, so the load is skipped if the
                    // activity was destroyed meanwhile.
                    if (!activity.isDestroyed()) {
                        mWindRadar.loadUrl(WeatherIconMapper.getRadarUrl(place.getLatitude(), place.getLongitude()));
                    }
                }
            }, 5000);
        }


        // A press on the radar opens the full map shortly after
        this.mWindRadar.setOnTouchListener((v, event) -> {

            // Every press queues one message. The listener returns true for all events, so the
            // WebView itself never receives touches. Three presses within 500 ms queue three
            // messages, and fullMapOpened lets only the first open the map.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.handler.sendEmptyMessageDelayed(1, 500);
            }
            return true;
        });
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert inflater != null;
        View view = inflater.inflate(R.layout.section_radar, this, true);
        ButterKnife.bind(this, view);
    }


    private void loadData() {
        try {
            if (this.weatherRepository != null) {
                PlaceModel placeModel = this.weatherRepository.getPlace(locationKey);
                AppSettings settings = this.weatherRepository.getSettings();
                this.dataTimestamp = placeModel.getUpdatedTime();
                loadRadar(placeModel, settings);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Logs a click event, then starts WindFullActivity with the stored coordinates under the keys
     * EXTRA_LATITUDE and EXTRA_LONGTITUDE, spelled exactly as here.
     */
    private void openFullMap() {
        if (!fullMapOpened) {
            BaseActivity activity = (BaseActivity) this.context;
            Bundle bundle = new Bundle();
            bundle.putString("Map", "FullMap");
            activity.logEvent("Click", bundle);
            Intent intent = new Intent(this.context, WindFullActivity.class);
            intent.putExtra("EXTRA_LATITUDE", latitude);
            intent.putExtra("EXTRA_LONGTITUDE", longitude);
            this.context.startActivity(intent);

            fullMapOpened = true;
        }
    }


    /**
     * The repository must be non-null, since it is dereferenced at once.
     */
    public void attachSource(GeocoderApi weatherRepository, String locationKey) {
        Logger.logWarning("Section Radar");
        this.locationKey = locationKey;
        this.weatherRepository = weatherRepository;
        this.weatherRepository.getRealm().addChangeListener(this);
        loadData();
    }

    @Override
    public void onChange(Object anObject) {
        if (!radarLoaded) refreshIfChanged();
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Only message 1 is handled; returning false for any other lets the Handler process it
        // itself.
        if (msg.what == 1) {
            openFullMap();
            return true;
        }
        return false;
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) fullMapOpened = false;
    }

    /**
     * Removes the Realm listener so that later changes no longer reach this view.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (weatherRepository != null) {
            weatherRepository.getRealm().removeChangeListener(this);
        }
        super.onDetachedFromWindow();
    }
}
