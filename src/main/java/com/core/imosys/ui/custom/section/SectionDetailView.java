/*
 * Shows weather details for one place (temperature, humidity, visibility, dew point, UV index and
 * pressure), converted to the units in the app settings. attach stores the GeocoderApi and key,
 * registers for Realm changes and paints once. Each change then reloads the place and settings and
 * repaints only when an updated time has moved past the one last drawn. onDetachedFromWindow
 * unregisters the listener.
 */
package com.core.imosys.ui.custom.section;

import lorrivan.AppSettings;
import lorrivan.GeocoderApi;
import lorrivan.PlaceModel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weather.realtimeforecast.accuracy.R;

import io.realm.RealmChangeListener;

public class SectionDetailView extends LinearLayout implements RealmChangeListener {
    private Context context;
    @BindView(R.id.realfeel_title)
    TextView realfeelTitle;
    @BindView(R.id.real_value)
    TextView realValue;
    @BindView(R.id.unit_real)
    TextView unitReal;
    @BindView(R.id.layout_real_detail)
    LinearLayout layoutRealDetail;
    @BindView(R.id.humidity_title)
    TextView humidityTitle;
    @BindView(R.id.humidity_value)
    TextView humidityValue;
    @BindView(R.id.layout_humidity_detail)
    LinearLayout layoutHumidityDetail;
    @BindView(R.id.visibility_title)
    TextView visibilityTitle;
    @BindView(R.id.visibility_value)
    TextView visibilityValue;
    @BindView(R.id.visibility_unit)
    TextView visibilityUnit;
    @BindView(R.id.layout_visibility_detail)
    LinearLayout layoutVisibilityDetail;
    @BindView(R.id.dewpoint_title)
    TextView dewpointTitle;
    @BindView(R.id.dewpoint_value)
    TextView dewpointValue;
    @BindView(R.id.unit_dewpoint)
    TextView unitDewpoint;
    @BindView(R.id.layout_real_dewpoint)
    LinearLayout layoutRealDewpoint;
    @BindView(R.id.pressure_title)
    TextView pressureTitle;
    @BindView(R.id.pressure_value)
    TextView pressureValue;
    @BindView(R.id.pressure_unit)
    TextView pressureUnit;
    @BindView(R.id.layout_pressure_detail)
    LinearLayout layoutPressureDetail;
    @BindView(R.id.uv_title)
    TextView uvTitle;
    @BindView(R.id.uv_value)
    TextView uvValue;
    @BindView(R.id.layout_uv_detail)
    LinearLayout layoutUvDetail;
    @BindView(R.id.section_details)
    LinearLayout sectionDetails;

    /**
     * Updated times last drawn. Both start at 0, so the first data with a positive time counts as
     * new.
     */
    private long weatherTimestamp;
    private long settingsTimestamp;
    private String locationKey;
    private GeocoderApi dataManager;

    public SectionDetailView(Context context) {
        super(context);
        init(context);
    }

    public SectionDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SectionDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SectionDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Runs on every Realm change and repaints only if the place or settings carry a later updated
     * time than last drawn. Any exception, such as from a null place for an unknown key, ends the
     * refresh with the views unchanged.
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

    private void updateViews(PlaceModel placeModel, AppSettings setting) {
        if (placeModel == null || setting == null) return;

        // These are stored before the null checks below. A place missing wind, temperature or dew
        // point is therefore marked as drawn and is not tried again until the place or settings
        // updated time increases.
        this.settingsTimestamp = setting.getUpdatedTime();
        this.weatherTimestamp = placeModel.getUpdatedTime();

        // Wind is not displayed, but it is still required. When any of the three is null, no field
        // is updated.
        if (placeModel.getWind() == null || placeModel.getTemperature() == null || placeModel.getDewpoint() == null)
            return;

        // Example: 21.6 degrees with Celsius units shows "22" and "C". Math.round rounds halves
        // up, so 21.5 also shows 22.
        boolean isCelsius = setting.getUnits().isCelsius();

        realValue.setText("" + (isCelsius ? Math.round(placeModel.getTemperature().getCelsius()) : Math.round(placeModel.getTemperature().getFahrenheit())));
        unitReal.setText(isCelsius ? "C" : "F");
        humidityValue.setText("" + placeModel.getHumidity());
        // Visibility follows the distance setting, independently of the temperature setting.
        visibilityValue.setText(
                "" + (setting.getUnits().isMetricDistance() ? Math.round(placeModel.getVisibility().getKmh()) : Math.round(placeModel.getVisibility().getMiles()))
        );
        visibilityUnit.setText(setting.getUnits().isMetricDistance() ? "Km" : "Mi");
        dewpointValue.setText("" +
                (isCelsius ? Math.round(placeModel.getDewpoint().getCelsius()) : Math.round(placeModel.getDewpoint().getFahrenheit())));
        unitDewpoint.setText(isCelsius ? "C" : "F");
        uvValue.setText("" + placeModel.getUvIndex());

        // pressure
        if (placeModel.getPressure() == null) return;

        // Codes 1 to 5 select mBar, inHg, Psi, Bar and mmHg. Only mBar is rounded; the others
        // print the getter's value as it is. Any other code, like a null pressure above, leaves
        // the pressure text from the previous draw.
        switch (setting.getUnits().getPressureUnit()) {
            case 1:
                pressureValue.setText("" + Math.round(placeModel.getPressure().getMbar()));
                pressureUnit.setText("mBar");
                break;
            case 2:
                pressureValue.setText("" + placeModel.getPressure().getInHg());
                pressureUnit.setText("inHg");
                break;
            case 3:
                pressureValue.setText("" + placeModel.getPressure().getPsi());
                pressureUnit.setText("Psi");
                break;
            case 4:
                pressureValue.setText("" + placeModel.getPressure().getBar());
                pressureUnit.setText("Bar");
                break;
            case 5:
                pressureValue.setText("" + placeModel.getPressure().getMmHg());
                pressureUnit.setText("mmHg");
                break;
        }
    }

    /**
     * Inflates section_details into this view and binds the fields. Unlike the air section, there
     * is nothing else to build.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        assert inflater != null;
        ButterKnife.bind(this, inflater.inflate(R.layout.section_details, this, true));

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
     * dataManager must not be null because it is used before any check. Adding the change
     * listener here is paired with removing it in onDetachedFromWindow.
     */
    public void attach(GeocoderApi dataManager, String locationKey) {
        this.locationKey = locationKey;
        this.dataManager = dataManager;
        this.dataManager.getRealm().addChangeListener(this);

        forceRefresh();
    }

    /**
     * Realm reports every change in the realm, so refreshIfChanged filters by timestamp.
     */
    @Override
    public void onChange(Object o) {
        refreshIfChanged();
    }

    /**
     * Without a prior attach there is no listener to remove, hence the check.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (dataManager != null) dataManager.getRealm().removeChangeListener(this);
        super.onDetachedFromWindow();
    }
}
