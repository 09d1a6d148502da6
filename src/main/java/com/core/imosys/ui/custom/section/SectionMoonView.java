/*
 * Shows today's moon phase name and image for one place, plus the dates of the next full and new
 * moon from MoonPhases. Construction inflates and binds the views. bindData stores the page id and
 * source, registers for Realm change notices and draws once through loadData. Notices go to
 * refreshIfStale, which redraws when the place's update time passes the stored forecastVersion;
 * settings times are not compared. Detaching from the window unregisters the listener.
 */
package com.core.imosys.ui.custom.section;

import lorrivan.PlaceModel;
import lorrivan.AppSettings;
import lorrivan.MoonPhases;
import lorrivan.GeocoderApi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weather.realtimeforecast.accuracy.R;

import io.realm.RealmChangeListener;

public class SectionMoonView extends LinearLayout implements RealmChangeListener {
    @BindView(R.id.moon_view_today)
    ImageView moonViewToday;
    @BindView(R.id.moon_today_pharse)
    TextView moonTodayPharse;
    @BindView(R.id.moon_view_full)
    ImageView moonViewFull;
    @BindView(R.id.full_moon_date)
    TextView fullMoonDate;
    @BindView(R.id.moon_view_new)
    ImageView moonViewNew;
    @BindView(R.id.new_moon_date)
    TextView newMoonDate;
    @BindView(R.id.section_moon)
    LinearLayout sectionMoon;

    private GeocoderApi dataSource;
    private String pageId;
    private Context context;
    /**
     * Place update time recorded by loadData; it starts at 0.
     */
    private long forecastVersion;

    public SectionMoonView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public SectionMoonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public SectionMoonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }

    public SectionMoonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout(context);
    }

    /**
     * With forecastVersion 300, a place time of 300 skips and 301 redraws. A null place throws at
     * getUpdatedTime and is swallowed.
     */
    private void refreshIfStale() {
        try {
            if (dataSource != null) {
                PlaceModel place = dataSource.getPlace(pageId);
                if (forecastVersion < place.getUpdatedTime()) {
                    populateMoon(place, dataSource.getSettings());
                }
            }
        } catch (Exception e) {
            // errors while reading the data are ignored
        }
    }

    /**
     * Draws only with non-null settings, though the values shown come only from the first daily
     * forecast and MoonPhases. The next full and new moon dates depend only on the context, not on
     * the place.
     */
    private void populateMoon(PlaceModel place, AppSettings settings) {
        if (place != null && settings != null) {
            if (place.getDailyForecasts() != null && place.getDailyForecasts().size() > 0) {
                // A missing moon phase leaves all four views showing what they had before.
                if (place.getDailyForecasts().get(0).getMoonPhase() != null) {
                    String phaseName = place.getDailyForecasts().get(0).getMoonPhase().getName();
                    int phaseIndex = place.getDailyForecasts().get(0).getMoonPhase().getPhaseIndex();
                    moonTodayPharse.setText(phaseName);
                    // The phase index picks the drawable through MoonPhases.getMoonDrawableId.
                    moonViewToday.setImageResource(MoonPhases.getMoonDrawableId(context, phaseIndex));
                    fullMoonDate.setText(MoonPhases.getNextFullMoonDate(context));
                    newMoonDate.setText(MoonPhases.getNextNewMoonDate(context));
                }
            }
        }
    }

    /**
     * Inflates section_moon attached to this layout and binds the fields. The context is kept for
     * the MoonPhases lookups.
     */
    private void inflateLayout(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert inflater != null;
        View view = inflater.inflate(R.layout.section_moon, this, true);
        ButterKnife.bind(this, view);
    }

    private void loadData() {
        try {
            if (dataSource != null) {
                PlaceModel place = dataSource.getPlace(pageId);
                AppSettings settings = dataSource.getSettings();
                // The version is stored before drawing, so a later notice with the same time is
                // skipped even if this draw showed nothing.
                forecastVersion = place.getUpdatedTime();
                populateMoon(place, settings);
            }
        } catch (Exception e) {
            // errors while reading the data are ignored
        }
    }

    /**
     * dataSource must not be null. The section registers on the Realm before the first load.
     */
    public void bindData(GeocoderApi dataSource, String pageId) {
        this.pageId = pageId;
        this.dataSource = dataSource;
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
}
