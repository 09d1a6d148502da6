/*
 * Shows current wind speed, its unit label and wind direction for one city, redrawn when either
 * the place's forecast or the app settings change. The constructors inflate the section layout and
 * bind the text views and container. bind stores the source and city id, registers this view as a
 * Realm change listener and draws at once through refresh. Each later change calls
 * refreshIfChanged, which redraws only if the forecast or settings update time is newer than the
 * pair bindWind last recorded. Detaching from the window removes the listener.
 */
package com.core.imosys.ui.custom.section;

import lorrivan.AppSettings;
import lorrivan.GeocoderApi;
import lorrivan.PlaceModel;
import lorrivan.Wind;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weather.realtimeforecast.accuracy.R;

import io.realm.RealmChangeListener;

public class SectionWindView extends LinearLayout implements RealmChangeListener {

    private Context context;

    /**
     * Update times of the place and settings from the last bindWind call that had both non-null;
     * either one growing triggers a redraw.
     */
    private long lastForecastTime;
    private long lastSettingsTime;
    private GeocoderApi forecastSource;
    private String cityId;

    @BindView(R.id.wind_value)
    TextView windValue;

    @BindView(R.id.wind_unit)
    TextView windUnit;

    @BindView(R.id.wind_direction)
    TextView windDirection;

    @BindView(R.id.section_wind)
    LinearLayout sectionWind;

    public SectionWindView(Context context) {
        super(context);
        init(context);
    }

    public SectionWindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SectionWindView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SectionWindView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert inflater != null;
        // Inflated with attachToRoot true, so the section's views are children of this view before
        // ButterKnife binds them.
        View view = inflater.inflate(R.layout.section_wind, this, true);

        ButterKnife.bind(this, view);

    }

    private void refreshIfChanged(){
        try {
            if(forecastSource != null) {
                PlaceModel dataPlace = forecastSource.getPlace(cityId);
                AppSettings pSetting = forecastSource.getSettings();

                // A null place or settings makes getUpdatedTime throw here; the catch swallows it
                // and nothing changes on screen.
                if(this.lastForecastTime < dataPlace.getUpdatedTime() || this.lastSettingsTime < pSetting.getUpdatedTime()) {
                    bindWind(dataPlace, pSetting);
                }
            }
        } catch (Exception e){
            return;
        }
    }

    /**
     * Writes the text views from the place's current wind in the unit chosen by the settings.
     */
    private void bindWind(PlaceModel dPlace, AppSettings pSettings){
        if(dPlace != null && pSettings != null) {

            // Both times are recorded before any drawing, so even when the unit code is unknown or
            // wind is null, the same data is not redrawn on the next change.
            this.lastForecastTime = dPlace.getUpdatedTime();
            this.lastSettingsTime = pSettings.getUpdatedTime();

            // Daily forecasts must be non-empty, although only getWind is read from the place.
            if(dPlace.getDailyForecasts() != null && dPlace.getDailyForecasts().size() > 0) {
                int windUnitType = pSettings.getUnits().getWindUnit();
                Wind wind = dPlace.getWind();
                if(wind != null) {
                    // Unit codes 1 to 6 pick a speed getter and a label, and the value is rounded
                    // to a whole number: 12.6 shows as 13 and 12.4 as 12.
                    switch (windUnitType){
                        case 1:
                            windValue.setText(""+Math.round(wind.getKmh()));
                            windUnit.setText("Kmh");
                            break;
                        case 2:
                            windValue.setText(""+Math.round(wind.getKmh()));
                            windUnit.setText("Kph");
                            break;
                        case 3:
                            windValue.setText(""+Math.round(wind.getMph()));
                            windUnit.setText("Mph");
                            break;
                        case 4:
                            windValue.setText(""+Math.round(wind.getMs()));
                            windUnit.setText("Ms");
                            break;
                        case 5:
                            windValue.setText(""+Math.round(wind.getKnots()));
                            windUnit.setText("Knots");
                            break;
                        case 6:
                            windValue.setText(""+Math.round(wind.getFts()));
                            windUnit.setText("Ft/s");
                            break;
                        default:
                            // Any other code returns without touching any text, so the direction
                            // also stays as before.
                            return;
                    }

                    windDirection.setText(wind.getDirection());
                }
            }
        }
    }

    /**
     * Redraws unconditionally; bindWind itself records the times that refreshIfChanged compares.
     */
    private void refresh(){
        try {
            if(forecastSource != null) {
                PlaceModel dataPlace = forecastSource.getPlace(cityId);

                AppSettings pSetting = forecastSource.getSettings();
                bindWind(dataPlace, pSetting);

            }
        } catch (Exception e){
            return;
        }
    }

    public void bind(GeocoderApi forecastSource, String cityId) {

        this.cityId = cityId;
        this.forecastSource = forecastSource;

        // forecastSource must be non-null, since getRealm is called on it directly; the listener
        // stays until onDetachedFromWindow.
        this.forecastSource.getRealm().addChangeListener(this);

        refresh();

    }

    @Override
    public void onChange(Object object) {
        refreshIfChanged();
    }

    @Override
    protected void onDetachedFromWindow() {

        // The null check covers a view that is detached without bind ever being called.
        if (forecastSource != null) forecastSource.getRealm().removeChangeListener(this);

        super.onDetachedFromWindow();
    }

}
