/*
 * Shows the air quality index for one place: a segmented AqiChart, the numeric index, a level
 * label and a description, all chosen by AqiUtils from the same AQI value. Nothing is read until
 * attach supplies the GeocoderApi and location key. attach registers this view as a Realm change
 * listener and paints once through forceRefresh. After that, each Realm change reloads the place
 * and settings and repaints only when either one's updated time is newer than the pair recorded by
 * the last updateViews, until onDetachedFromWindow unregisters the listener.
 */
package com.core.imosys.ui.custom.section;

import lorrivan.AppSettings;
import lorrivan.AqiChart;
import lorrivan.AqiUtils;
import lorrivan.ChartSegment;
import lorrivan.GeocoderApi;
import lorrivan.PlaceModel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weather.realtimeforecast.accuracy.R;

import io.realm.RealmChangeListener;

import java.util.ArrayList;

public class SectionAirView extends LinearLayout implements RealmChangeListener {

    private Context context;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.air_chart_layout)
    LinearLayout airChartLayout;
    @BindView(R.id.current_index)
    TextView currentIndex;
    @BindView(R.id.aqi_status)
    TextView aqiStatus;
    @BindView(R.id.aqi_description)
    TextView aqiDescription;
    @BindView(R.id.detail)
    LinearLayout detail;
    @BindView(R.id.section_air)
    LinearLayout sectionAir;
    @BindView(R.id.powerd_by)
    TextView poweredBy;

    private AqiChart aqiChart;
    private String locationKey;
    /**
     * Updated times of the place and settings last drawn. Both start at 0, so the first data with
     * a positive updated time counts as new.
     */
    private long weatherTimestamp;
    private long settingsTimestamp;
    /**
     * Null until attach; both refresh methods do nothing while it is null.
     */
    private GeocoderApi dataManager;

    /**
     * Every constructor ends in init, so the layout and chart exist whether the view is built in
     * code or inflated from XML.
     */
    public SectionAirView(Context context) {
        super(context);
        init(context);
    }

    public SectionAirView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SectionAirView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SectionAirView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void initChart() {
        // The null check keeps the chart from being created and added to airChartLayout a second
        // time.
        if (aqiChart == null) {
            aqiChart = new AqiChart(context);
            ArrayList<ChartSegment> segments = new ArrayList<>();

            // Six contiguous ranges cover 0 to 500. Only the first and last carry a label string;
            // the four middle ones get a single space.
            segments.add(new ChartSegment(0f, 50f, context.getString(R.string.aiq_0_50), Color.parseColor("#039d6a")));
            segments.add(new ChartSegment(50f, 100, " ", Color.parseColor("#fbde33")));
            segments.add(new ChartSegment(100f, 150f, " ", Color.parseColor("#fc9c36")));
            segments.add(new ChartSegment(150f, 200f, " ", Color.parseColor("#ce0133")));
            segments.add(new ChartSegment(200f, 300f, " ", Color.parseColor("#630296")));
            segments.add(new ChartSegment(300f, 500f, context.getString(R.string.aiq_301_500), Color.parseColor("#7a0120")));

            aqiChart.setValueSignColor(Color.parseColor("#ffffff"));
            aqiChart.setBarHeight(40);
            aqiChart.setBarSize(110, 65);
            aqiChart.setSegments(segments);
            aqiChart.setValueTextSize(20);
            aqiChart.setDescriptionTextSize(30);
            aqiChart.setSegmentTextSize(20);
            aqiChart.setValueTextColor(Color.parseColor("#1f1f1f"));
            aqiChart.setSegmentTextColor(Color.parseColor("#ffffff"));
            aqiChart.setDescriptionTextColor(Color.parseColor("#FFFFFF"));
            aqiChart.setGapWidth(0);
            aqiChart.setShowDescriptionText(true);
            aqiChart.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Side padding is a fixed 32 pixels, while the top padding comes from the
            // margin_standard dimension resource.
            aqiChart.setPadding(
                    32,
                    getResources().getDimensionPixelSize(R.dimen.margin_standard),
                    32,
                    0);

            airChartLayout.addView(aqiChart);
        }
    }

    private void updateViews(PlaceModel placeModel, AppSettings setting) {
        if (placeModel == null || setting == null) return;

        // Both timestamps are stored before any view is touched, so this data counts as drawn even
        // if a later line throws.
        this.settingsTimestamp = setting.getUpdatedTime();
        this.weatherTimestamp = placeModel.getUpdatedTime();

        if (aqiChart != null) {
            aqiChart.setValue(placeModel.getAqi());
            aqiChart.invalidate();
        }

        // Example: an AQI of 72 shows "72", and the same 72 picks the text color and the level
        // text through AqiUtils.
        currentIndex.setText(String.format("%d", placeModel.getAqi()));
        currentIndex.setTextColor(context.getResources().getColor(AqiUtils.getAqiColor(placeModel.getAqi())));

        aqiStatus.setText(AqiUtils.getAqiLevelText(context, placeModel.getAqi()));
        aqiStatus.setTextColor(context.getResources().getColor(AqiUtils.getAqiColor(placeModel.getAqi())));

        aqiDescription.setText(AqiUtils.getAqiDescriptionText(context, placeModel.getAqi()));
    }

    private void init(Context context) {
        this.context = context;
        // Inflating with attachToRoot true makes the layout's contents children of this view.
        // initChart comes after binding because it adds the chart to the bound airChartLayout.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        assert inflater != null;
        ButterKnife.bind(this, inflater.inflate(R.layout.section_air, this, true));

        initChart();
    }


    /**
     * Repaints only when the place or the settings have a later updated time than last drawn.
     * Example: a stored weather time of 1000, a place still at 1000 and unchanged settings mean no
     * repaint; a place at 1500 means a repaint. Any exception, such as from a null place for an
     * unknown key, leaves the views as they were.
     */
    private void refreshIfChanged() {
        try {
            if (dataManager != null) {
                PlaceModel placeModel = dataManager.getPlace(locationKey);
                AppSettings setting = dataManager.getSettings();

                if (weatherTimestamp < placeModel.getUpdatedTime() || settingsTimestamp < setting.getUpdatedTime()) {
                    updateViews(placeModel, setting);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Repaints without comparing timestamps; attach uses it for the first paint.
     */
    private void forceRefresh() {
        try {
            if (dataManager != null) {
                PlaceModel placeModel = dataManager.getPlace(locationKey);
                AppSettings setting = dataManager.getSettings();

                this.weatherTimestamp = placeModel.getUpdatedTime();
                updateViews(placeModel, setting);
            }
        } catch (Exception e) {
        }
    }

    /**
     * dataManager must not be null because it is used at once. The change listener added here is
     * removed in onDetachedFromWindow, so the two calls stay paired.
     */
    public void attach(GeocoderApi dataManager, String locationKey) {
        this.locationKey = locationKey;
        this.dataManager = dataManager;
        this.dataManager.getRealm().addChangeListener(this);

        forceRefresh();
    }

    /**
     * Realm calls this after changes anywhere in the realm, so refreshIfChanged's timestamp test
     * filters out writes that don't concern this place or the settings.
     */
    @Override
    public void onChange(Object o) {
        refreshIfChanged();
    }

    /**
     * Bound to the powered-by text by SectionAirView_ViewBinding. It opens a fixed web address
     * with an ACTION_VIEW intent through the stored context.
     */
    @OnClick(R.id.powerd_by)
    void clickPowered() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://aqicn.org"));
        context.startActivity(intent);
    }


    /**
     * Removes the change listener before the superclass detaches. The null check covers views that never
     * went through attach.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (dataManager != null)
            dataManager.getRealm().removeChangeListener(this);

        super.onDetachedFromWindow();
    }
}
