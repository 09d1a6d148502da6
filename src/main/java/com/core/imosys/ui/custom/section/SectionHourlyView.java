/*
 * Shows a horizontal list of hourly forecasts and a status line for one place, read from a
 * GeocoderApi data source. Construction inflates the layout, binds the views and sets a horizontal
 * layout manager. bindData stores the page id and source, registers for Realm change notices and
 * loads once. Change notices go to refreshIfStale, which rebuilds the adapter and status line when
 * the place or settings update time has grown past the stored versions; showCurrentStatus records
 * both versions. Detaching unregisters the listener, and the detail button opens the hourly screen
 * for the same page id.
 */
package com.core.imosys.ui.custom.section;

import lorrivan.PlaceModel;
import lorrivan.AppSettings;
import lorrivan.GeocoderApi;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.imosys.ui.adapter.HourlyAdapter;
import com.core.imosys.ui.hourly.HourlyActivity;
import com.weather.realtimeforecast.accuracy.R;

import io.realm.RealmChangeListener;

public class SectionHourlyView extends LinearLayout implements RealmChangeListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.current_status)
    TextView currentStatus;
    @BindView(R.id.recycleview_hourly)
    RecyclerView recycleviewHourly;
    @BindView(R.id.section_hourly)
    LinearLayout sectionHourly;

    private Context context;
    private String pageId;
    private GeocoderApi dataSource;
    /**
     * Null until the first successful load; loadData relies on that to create it only once.
     */
    private HourlyAdapter adapter;
    /**
     * Last place and settings update times applied. Both start at 0 and are set by
     * showCurrentStatus.
     */
    private long forecastVersion;
    private long configVersion;

    public SectionHourlyView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public SectionHourlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public SectionHourlyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }

    public SectionHourlyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout(context);
    }

    /**
     * On a newer version, builds a fresh adapter and swaps it in. The horizontal layout manager
     * set in inflateLayout stays on the RecyclerView.
     */
    private void refreshIfStale() {
        try {
            if (dataSource != null) {
                PlaceModel place = dataSource.getPlace(pageId);
                AppSettings settings = dataSource.getSettings();
                // The comparison is strictly less-than, so equal times skip: with forecastVersion
                // 200, a place time of 200 does nothing and 201 rebuilds.
                if (forecastVersion < place.getUpdatedTime()
                 || configVersion < settings.getUpdatedTime()) {
                    // The new adapter takes the current settings, so a change in settings alone
                    // also rebuilds the list with them.
                    adapter = new HourlyAdapter(context, place.getHourlyForecasts(), settings);
                    recycleviewHourly.setAdapter(adapter);
                    showCurrentStatus(place, settings);
                }
            }
        } catch (Exception e) {
            // errors while reading the data are ignored
        }
    }

    /**
     * Versions are recorded before the text is set, so they advance even if the status cannot be
     * shown. The text is the today_label string, a space, then the description of the first daily
     * forecast's day icon. A null day icon throws NullPointerException into the caller's catch.
     */
    private void showCurrentStatus(PlaceModel place, AppSettings settings) {
        if (place != null && settings != null) {
            configVersion = settings.getUpdatedTime();
            forecastVersion = place.getUpdatedTime();
            // A null or empty daily list leaves the previous status text unchanged.
            if (place.getDailyForecasts() != null && place.getDailyForecasts().size() > 0) {
                currentStatus.setText(context.getString(R.string.today_label) + " "
                        + place.getDailyForecasts().get(0).getDayIcon().getDescription());
            }
        }
    }

    private void inflateLayout(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert inflater != null;
        View view = inflater.inflate(R.layout.section_hourly, this, true);
        ButterKnife.bind(this, view);
        // reverseLayout false lays the hours out left to right in list order.
        recycleviewHourly.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * The adapter is created only on the first call. Later calls only refresh the status text. A
     * null place throws at getUpdatedTime and is swallowed.
     */
    private void loadData() {
        try {
            if (dataSource != null) {
                PlaceModel place = dataSource.getPlace(pageId);
                AppSettings settings = dataSource.getSettings();
                forecastVersion = place.getUpdatedTime();
                if (adapter == null) {
                    adapter = new HourlyAdapter(context, place.getHourlyForecasts(), settings);
                    recycleviewHourly.setAdapter(adapter);
                }
                showCurrentStatus(place, settings);
            }
        } catch (Exception e) {
            // errors while reading the data are ignored
        }
    }

    public void bindData(GeocoderApi dataSource, String pageId) {
        this.pageId = pageId;
        this.dataSource = dataSource;
        // dataSource must be non-null here, since getRealm is called outside any try. A second
        // bindData registers again but keeps the existing adapter.
        this.dataSource.getRealm().addChangeListener(this);
        loadData();
    }

    @Override
    public void onChange(Object data) {
        refreshIfStale();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (dataSource != null) {
            dataSource.getRealm().removeChangeListener(this);
        }
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.cmd_detail)
    public void onViewClicked() {
        // Opens HourlyActivity with the page id under EXTRA_PAGE_ID, using the context given at
        // construction.
        Intent hourlyIntent = new Intent(context, HourlyActivity.class);
        hourlyIntent.putExtra("EXTRA_PAGE_ID", pageId);
        context.startActivity(hourlyIntent);
    }
}
