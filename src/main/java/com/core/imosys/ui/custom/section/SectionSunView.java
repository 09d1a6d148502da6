/*
 * Shows today's sunrise, sunset and current time on a SunView for one city, and keeps them current
 * through a Realm change listener. Each constructor inflates the section layout into this view,
 * binds its fields and sets the arc colors. Callers must call bind with a non-null source and a
 * city id; bind registers the listener and draws at once through refresh. Later Realm changes
 * redraw only when the place's update time is newer than the recorded one. Detaching from the
 * window unregisters the listener.
 */
package com.core.imosys.ui.custom.section;

import lorrivan.AppSettings;
import lorrivan.GeocoderApi;
import lorrivan.PlaceModel;
import lorrivan.TimeFormatter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.imosys.ui.custom.sunview.SunView;
import com.weather.realtimeforecast.accuracy.R;

import io.realm.RealmChangeListener;

public class SectionSunView extends LinearLayout implements RealmChangeListener {

    private Context context;

    private GeocoderApi forecastSource;
    private String cityId;
    /**
     * Update time of the place as recorded by refresh; refreshIfChanged compares against it, and
     * only refresh writes it.
     */
    private long lastForecastTime;


    @BindView(R.id.section_sun)
    LinearLayout sectionSun;

    @BindView(R.id.sunView)
    SunView sunView;

    public SectionSunView(Context context) {
        super(context);
        init(context);
    }

    public SectionSunView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SectionSunView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SectionSunView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert inflater != null;
        // attachToRoot is true, so the layout's children become children of this LinearLayout.
        View view = inflater.inflate(R.layout.section_sun, this, true);

        ButterKnife.bind(this, view);

        // Must follow the ButterKnife bind call, since sunView stays null until binding assigns
        // it.
        applyColors();
    }

    private void applyColors(){
        sunView.setArcSolidColor(getResources().getColor(R.color.ArcSolidColor));
        sunView.setArcColor(getResources().getColor(R.color.ArcSolidColor));
        sunView.setBottomLineColor(getResources().getColor(R.color.BottomLineColor));
        sunView.setTimeTextColor(getResources().getColor(R.color.white_trans90));
        sunView.setSunColor(getResources().getColor(R.color.SunColor));
    }

    /**
     * Redraws only when the place reports a newer update time: with 1000 stored, a place time of
     * 1500 rebinds and 1000 does not. Any exception, including one from a null place, is swallowed
     * and the old content stays.
     */
    private void refreshIfChanged(){
        try {
            if(forecastSource != null) {
                PlaceModel dataPlace = forecastSource.getPlace(cityId);

                AppSettings pSetting = forecastSource.getSettings();

                if(this.lastForecastTime < dataPlace.getUpdatedTime()) {
                    bindForecast(dataPlace, pSetting);
                }

            }
        } catch (Exception e){
            return;
        }
    }

    /**
     * Unconditional redraw used by bind: it records the place's update time first, then draws.
     */
    private void refresh(){
        try {
            if(forecastSource != null) {
                PlaceModel dataPlace = forecastSource.getPlace(cityId);

                AppSettings pSetting = forecastSource.getSettings();

                this.lastForecastTime = dataPlace.getUpdatedTime();


                bindForecast(dataPlace, pSetting);

            }
        } catch (Exception e){
            return;
        }
    }

    private void bindForecast(PlaceModel dPlace, AppSettings pSettings)
    {
        if(dPlace != null && pSettings != null) {

            // Only the first daily forecast is read, and only when it has sun data; otherwise the
            // SunView keeps what it showed before.
            if(dPlace.getDailyForecasts() != null && dPlace.getDailyForecasts().size() > 0 && dPlace.getDailyForecasts().get(0).getSun() != null) {

                String riseTime = dPlace.getDailyForecasts().get(0).getSun().getRise();
                String setTime = dPlace.getDailyForecasts().get(0).getSun().getSet();

                // The offset comes from the sunrise string alone and is reused to format the
                // current time, so all three times share that offset.
                int utcOffset = TimeFormatter.parseUtcOffsetMillis(riseTime);

                sunView.setStartTime(TimeFormatter.formatUtcOffsetTime(riseTime));
                sunView.setEndTime(TimeFormatter.formatUtcOffsetTime(setTime));
                sunView.setCurrentTime(TimeFormatter.formatTimeOfDay(utcOffset));
                sunView.setVisibility(VISIBLE);


            }

        }

        // Runs even when nothing was bound.
        invalidate();
    }

    public void bind(GeocoderApi forecastSource, String cityId) {

        this.cityId = cityId;
        this.forecastSource = forecastSource;

        // The listener stays registered until onDetachedFromWindow removes it; forecastSource must
        // be non-null here.
        this.forecastSource.getRealm().addChangeListener(this);

        refresh();

    }

    @Override
    public void onChange(Object object) {
        refreshIfChanged();
    }

    @Override
    protected void onDetachedFromWindow() {

        if (forecastSource != null) forecastSource.getRealm().removeChangeListener(this);

        super.onDetachedFromWindow();
    }
}
