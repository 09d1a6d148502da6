/*
 * Draws a 20-hour precipitation-chance curve and six hour labels for one stored place, and keeps
 * them current. Every constructor inflates the layout, binds the views and styles the chart.
 * attachSource then supplies the repository and place key, registers this view on the repository's
 * Realm and loads once. After that, a Realm change redraws only when the place or settings update
 * time is newer than the one kept from the last bind. Exceptions while reading the repository are
 * swallowed, so the last drawn state stays on screen.
 */
package com.core.imosys.ui.custom.section;

import lorrivan.AppSettings;
import lorrivan.GeocoderApi;
import lorrivan.Logger;
import lorrivan.PlaceModel;
import lorrivan.TimeFormatter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.weather.realtimeforecast.accuracy.R;

import io.realm.RealmChangeListener;

import java.util.ArrayList;
import java.util.List;

public class SectionPercipitationView extends LinearLayout implements RealmChangeListener {
    @BindView(R.id.preciptation_chart_view)
    LineChart mChart;
    private Context context;
    private GeocoderApi weatherRepository;
    private String locationKey;
    /**
     * Update times of the settings and the place as of the last bind; refreshIfChanged compares
     * the stored values against them to skip changes that brought nothing newer.
     */
    private long settingsTimestamp;
    private long dataTimestamp;

    @BindView(R.id.time_1)
    TextView time1;
    @BindView(R.id.time_2)
    TextView time2;
    @BindView(R.id.time_3)
    TextView time3;
    @BindView(R.id.time_4)
    TextView time4;
    @BindView(R.id.time_5)
    TextView time5;
    @BindView(R.id.time_6)
    TextView time6;
    @BindView(R.id.section_pre)
    LinearLayout sectionPre;

    public SectionPercipitationView(Context context) {
        super(context);
        init(context);
    }

    public SectionPercipitationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SectionPercipitationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SectionPercipitationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Makes the chart a static picture. Touch, drag and zoom are off, and the grid, description,
     * legend and both y-axes are hidden. The left axis is fixed to 0–100 so percentages map
     * straight onto its height.
     */
    private void setupChart() {
        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);

        mChart.setPinchZoom(false);
        mChart.getXAxis().setDrawGridLines(false);


        XAxis xAxis = mChart.getXAxis();

        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setGranularity(0.5f);
        // The x-axis labels are painted transparent, so they take space but do not show; the
        // visible hour labels are the six TextViews filled in bindForecast.
        xAxis.setTextColor(Color.TRANSPARENT);

        xAxis.setXOffset(0f);
        YAxis leftAxis = mChart.getAxisLeft();

        leftAxis.setDrawGridLines(false);
        leftAxis.setEnabled(false);

        leftAxis.removeAllLimitLines();
        leftAxis.setAxisMaximum(100);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setYOffset(0f);

        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setTextColor(Color.TRANSPARENT);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        mChart.animateX(2500);

        mChart.getLegend().setTextColor(Color.WHITE);

        mChart.getLegend().setEnabled(false);

        mChart.getLegend().setForm(Legend.LegendForm.CIRCLE);

    }

    private void bindForecast(PlaceModel placeModel, AppSettings settings) {
        if (placeModel == null || settings == null) {
            return;
        }
        // Saved before the size check, so a place with too few hourly entries still counts as
        // seen, and refreshIfChanged will not re-bind it until one of the update times moves
        // forward.
        settingsTimestamp = settings.getUpdatedTime();
        this.dataTimestamp = placeModel.getUpdatedTime();
        // At least 21 hourly entries are needed: the chart uses indices 0 to 19 and the last label
        // reads index 20. With exactly 20 entries this returns, and the chart and labels keep
        // their old content.
        if (placeModel.getHourlyForecasts() == null || placeModel.getHourlyForecasts().size() <= 20) return;

        int[] percents = new int[20];

        // Copies the precipitation percent of each of the first 20 hours; with 24 entries, hours
        // 20 to 23 are not plotted.
        for (int i = 0; i < 20; i++) {
            assert placeModel.getHourlyForecasts().get(i) != null;
            percents[i] = placeModel.getHourlyForecasts().get(i).getPrecipitationPercent();
        }
        applyData(percents);
        boolean use12Hour = settings.getUnits().is12Hour();
        // Labels are written only when the first hourly entry is non-null. They sit four entries
        // apart, at 0, 4, 8, 12, 16 and 20, and each is formatted with the settings' 12-hour flag.
        if (placeModel.getHourlyForecasts().get(0) != null) {
            String hour0Time = placeModel.getHourlyForecasts().get(0).getTime();
            String hour4Time = placeModel.getHourlyForecasts().get(4).getTime();
            String hour8Time = placeModel.getHourlyForecasts().get(8).getTime();
            String hour12Time = placeModel.getHourlyForecasts().get(12).getTime();
            String hour16Time = placeModel.getHourlyForecasts().get(16).getTime();
            String hour20Time = placeModel.getHourlyForecasts().get(20).getTime();
            this.time1.setText(TimeFormatter.formatOffsetTime(hour0Time, use12Hour));
            this.time2.setText(TimeFormatter.formatOffsetTime(hour4Time, use12Hour));
            this.time3.setText(TimeFormatter.formatOffsetTime(hour8Time, use12Hour));
            this.time4.setText(TimeFormatter.formatOffsetTime(hour12Time, use12Hour));
            this.time5.setText(TimeFormatter.formatOffsetTime(hour16Time, use12Hour));
            this.time6.setText(TimeFormatter.formatOffsetTime(hour20Time, use12Hour));
        }
    }

    /**
     * Shared by every constructor; ButterKnife.bind has to run after inflation so the chart exists
     * before setupChart styles it.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert inflater != null;
        View view = inflater.inflate(R.layout.section_precipitation, this, true);
        ButterKnife.bind(this, view);
        setupChart();
    }

    /**
     * percents always has 20 elements when it arrives from bindForecast, so reading index 0 for
     * the log is in range.
     */
    private void applyData(int[] percents) {
        Logger.logVerbose("Set Data = " + percents[0]);
        setData(percents);
    }


    /**
     * First load after attachSource. A null place throws on its update-time read, and the catch
     * ends the call without changes; otherwise bindForecast draws and stores both update times.
     */
    private void loadData() {
        try {
            if (this.weatherRepository != null) {
                PlaceModel placeModel = this.weatherRepository.getPlace(locationKey);
                AppSettings settings = this.weatherRepository.getSettings();
                this.dataTimestamp = placeModel.getUpdatedTime();
                bindForecast(placeModel, settings);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Runs on every Realm change. For example, a stored time of 100 against a repository time of
     * 120 redraws, while 120 against 120 does nothing.
     */
    private void refreshIfChanged() {
        try {
            if (weatherRepository != null) {
                PlaceModel placeModel = weatherRepository.getPlace(locationKey);
                AppSettings settings = weatherRepository.getSettings();
                if (this.dataTimestamp < placeModel.getUpdatedTime() || this.settingsTimestamp < settings.getUpdatedTime()) {
                    bindForecast(placeModel, settings);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Turns percents into entries with x as the array index and y as the percent, so 20 values
     * span x 0 to 19. If the chart already holds a data set, its first set takes the new values
     * and the chart is notified, keeping the earlier styling. Otherwise a styled, filled cubic
     * line set is built and attached.
     */
    private void setData(int[] percents) {
        ArrayList<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < percents.length; i++) {
            values.add(new Entry(i, percents[i]));
        }
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.setDrawValues(false);
            set1.setDrawCircles(false);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            LineDataSet set1;
            set1 = new LineDataSet(values, "Unit: %");
            set1.setColor(Color.WHITE);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawIcons(false);
            set1.setColor(Color.WHITE);
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(1f);
            set1.setCircleRadius(2f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            set1.setHighLightColor(Color.WHITE);
            set1.disableDashedLine();
            set1.setFormSize(15f);
            set1.setDrawValues(false);
            set1.setDrawCircles(false);
            // Fill drawables are only used from API 18 on
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                set1.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_red));
            } else {
                set1.setFillColor(Color.WHITE);
            }
            List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets
            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // set data
            mChart.setData(data);
        }
        mChart.invalidate();
    }

    /**
     * The repository must be non-null, since it is dereferenced at once to register this view as a
     * Realm listener.
     */
    public void attachSource(GeocoderApi repository, String placeKey) {
        locationKey = placeKey;
        weatherRepository = repository;
        weatherRepository.getRealm().addChangeListener(this);
        loadData();
    }

    @Override
    public void onChange(Object anObject) {
        refreshIfChanged();
    }

    /**
     * Unregisters from the Realm so that changes after the view leaves the window no longer
     * re-bind it.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (weatherRepository != null) {
            weatherRepository.getRealm().removeChangeListener(this);
        }
        super.onDetachedFromWindow();
    }
}
