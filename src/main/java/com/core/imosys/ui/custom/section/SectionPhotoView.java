/*
 * Fills the header section of one place: name, current temperature with its unit, today's high and
 * low, a background picked from the weather code, the condition text, and a clock and date
 * computed from the UTC offset in the first daily forecast. attachSource supplies the repository
 * and key, registers on the Realm and binds once. Later Realm changes re-bind only when the place
 * or settings update time has moved past the stored one. Each bind restarts a one-minute timer
 * that rewrites the clock, and detaching cancels it and removes the listener.
 */
package com.core.imosys.ui.custom.section;

import lorrivan.AppSettings;
import lorrivan.GeocoderApi;
import lorrivan.Logger;
import lorrivan.PlaceModel;
import lorrivan.TimeFormatter;
import lorrivan.WeatherIconMapper;
import org.joda.time.DateTimeZone;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weather.realtimeforecast.accuracy.R;

import io.realm.RealmChangeListener;

public class SectionPhotoView extends LinearLayout implements RealmChangeListener {
    @BindView(R.id.bg_image)
    ImageView bgImage;
    @BindView(R.id.today_current_time)
    TextView todayCurrentTime;
    @BindView(R.id.cmd_alert)
    ImageView cmdAlert;
    @BindView(R.id.today_degree_value)
    TextView todayDegreeValue;
    @BindView(R.id.unit_real)
    TextView unitReal;
    @BindView(R.id.date_time_label)
    TextView dateTimeLabel;
    @BindView(R.id.max_value)
    TextView maxValue;
    @BindView(R.id.layout_max_today)
    LinearLayout layoutMaxToday;
    @BindView(R.id.source_crack)
    TextView sourceCrack;
    @BindView(R.id.min_value)
    TextView minValue;
    @BindView(R.id.layout_min_today)
    LinearLayout layoutMinToday;
    @BindView(R.id.section_photo)
    LinearLayout sectionPhoto;
    @BindView(R.id.place_label)
    TextView placeLabel;
    @BindView(R.id.weather_status)
    TextView weatherStatus;

    private Context context;
    private GeocoderApi weatherRepository;
    private String locationKey;
    /**
     * Update times from the last bind; refreshIfChanged compares against them to skip unchanged
     * data.
     */
    private long settingsTimestamp;
    private long dataTimestamp;
    /**
     * The single running clock timer, replaced on every bind and cancelled on detach.
     */
    private CountDownTimer timer;
    private String placeName;
    /**
     * Receives reload clicks; while it is null, a click does nothing.
     */
    private ReloadListener callback;

    public SectionPhotoView(Context context) {
        super(context);
        init(context);
    }

    public SectionPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SectionPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SectionPhotoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Needs both place and settings to be present, and at least one of their update times to be
     * newer than the stored one; any exception is swallowed.
     */
    private void refreshIfChanged() {
        try {
            if (weatherRepository != null) {
                PlaceModel placeModel = weatherRepository.getPlace(locationKey);
                AppSettings settings = weatherRepository.getSettings();
                if (placeModel != null && settings != null) {
                    if (dataTimestamp < placeModel.getUpdatedTime() || settingsTimestamp < settings.getUpdatedTime()) {
                        bindWeather(placeModel, settings);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only data that is present is written: a missing name, current temperature or daily list
     * leaves the previous text in place. The settings must carry units, which are read for the
     * clock style and for Celsius or Fahrenheit.
     */
    private void bindWeather(PlaceModel placeModel, AppSettings settings) {
        if (settings == null) {
            return;
        }
        if (placeModel != null) {
            settingsTimestamp = settings.getUpdatedTime();
            this.dataTimestamp = placeModel.getUpdatedTime();
            boolean use12Hour = settings.getUnits().is12Hour();
            boolean isCelsius = settings.getUnits().isCelsius();
            // Restarts the clock with the current 12-hour flag and this place's offset, replacing
            // any timer from an earlier bind.
            startClockTimer(use12Hour, placeModel);
            if (placeModel.getName() != null) {
                this.placeLabel.setText(placeModel.getName());
            }
            if (placeModel.getCurrentTemperature() != null) {
                // Math.round rounds halves toward positive infinity, so 21.5 shows as 22 and -0.5
                // as 0. The number is shown without a unit; the unit goes to unitReal as C or F.
                this.todayDegreeValue.setText(isCelsius ? "" + Math.round(placeModel.getCurrentTemperature().getCelsius()) : "" + Math.round(placeModel.getCurrentTemperature().getFahrenheit()));
                this.unitReal.setText(isCelsius ? "C" : "F");
            }
            if (placeModel.getDailyForecasts() != null && placeModel.getDailyForecasts().size() > 0) {
                // High and low come from the first daily forecast entry, and each is skipped if
                // absent.
                if (placeModel.getDailyForecasts().get(0).getMaxTemperature() != null) {
                    this.maxValue.setText(isCelsius ? "" + Math.round(placeModel.getDailyForecasts().get(0).getMaxTemperature().getCelsius()) : "" + Math.round(placeModel.getDailyForecasts().get(0).getMaxTemperature().getFahrenheit()));
                }
                if (placeModel.getDailyForecasts().get(0).getMinTemperature() != null) {
                    this.minValue.setText(isCelsius ? "" + Math.round(placeModel.getDailyForecasts().get(0).getMinTemperature().getCelsius()) : "" + Math.round(placeModel.getDailyForecasts().get(0).getMinTemperature().getFahrenheit()));
                }
            }
            // A weather code of 0 or below keeps the current background image.
            if (placeModel.getWeatherCode() > 0) {
                this.bgImage.setImageResource(WeatherIconMapper.getBackgroundResource(context, placeModel.getWeatherCode()));
            }
            this.weatherStatus.setText(placeModel.getCondition());
        }
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert inflater != null;
        View view = inflater.inflate(R.layout.section_photo, this, true);
        ButterKnife.bind(this, view);
        // weatherRepository is still null during construction, so this call returns without
        // binding; the first real load comes from attachSource.
        loadData();
    }

    /**
     * Takes the UTC offset from the first daily forecast's date string; for example, 25,200,000 ms
     * gives a fixed +07:00 zone. With no daily forecasts or no date, tz is null and offset is 0.
     * Both are final so the timer's anonymous class can capture them.
     */
    private void startClockTimer(final boolean use12Hour, PlaceModel placeModel) {
        final DateTimeZone tz;
        final int offset;

        if (placeModel != null && placeModel.getDailyForecasts() != null && placeModel.getDailyForecasts().size() > 0) {
            if (placeModel.getDailyForecasts().size() > 0 && placeModel.getDailyForecasts().get(0).getDate() != null) {
                offset
                        = TimeFormatter.parseUtcOffsetMillis(placeModel.getDailyForecasts().get(0).getDate());
                tz = DateTimeZone.forOffsetMillis(offset);
            } else {
                tz = null;
                offset = 0;
            }
        } else {
            tz = null;
            offset = 0;
        }
        String displayTime = TimeFormatter.formatTimeInZone(context, use12Hour, tz);
        todayCurrentTime.setText(displayTime);
        String existingDate = TimeFormatter.formatTimeWithContext(context, offset);
        dateTimeLabel.setText(existingDate);

        // Refresh the clock once a minute
        if (timer == null) {
            // The total length is 999,999,999 ms, about 11.6 days, with a tick every 60,000 ms.
            // onFinish does nothing, so the clock stops updating once that time runs out unless a
            // new bind restarts it.
            timer = new CountDownTimer(999999999, 60 * 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    String displayTime = TimeFormatter.formatTimeInZone(context, use12Hour, tz);
                    todayCurrentTime.setText(displayTime);
                    String existingDate = TimeFormatter.formatTimeWithContext(context, offset);
                    dateTimeLabel.setText(existingDate);
                }

                @Override
                public void onFinish() {
                }
            };
        } else {
            // Cancelling first stops the old timer, which holds the previous zone and format, from
            // also writing to the same labels.
            timer.cancel();
            timer = new CountDownTimer(999999999, 60 * 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    String displayTime = TimeFormatter.formatTimeInZone(context, use12Hour, tz);
                    todayCurrentTime.setText(displayTime);
                    String existingDate = TimeFormatter.formatTimeWithContext(context, offset);
                    dateTimeLabel.setText(existingDate);
                }

                @Override
                public void onFinish() {
                }
            };
        }
        timer.start();

    }

    /**
     * Loads only when repository, place and settings are all present; any exception is swallowed.
     */
    private void loadData() {
        try {
            if (this.weatherRepository != null) {
                PlaceModel placeModel = this.weatherRepository.getPlace(locationKey);
                AppSettings settings = this.weatherRepository.getSettings();
                if (placeModel != null && settings != null) {
                    this.dataTimestamp = placeModel.getUpdatedTime();
                    bindWeather(placeModel, settings);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The place name is kept only for the log line on detach; a place not stored yet has none.
     */
    public void attachSource(GeocoderApi repository, String placeKey) {
        // A null repository is accepted here: nothing is registered or loaded.
        this.weatherRepository = repository;
        this.locationKey = placeKey;
        if (this.weatherRepository != null) {
            PlaceModel place = repository.getPlace(locationKey);
            this.placeName = place != null ? place.getName() : null;
            this.weatherRepository.getRealm().addChangeListener(this);
            loadData();
        }
    }

    @Override
    public void onChange(Object anObject) {
        refreshIfChanged();
    }

    /**
     * Removes the Realm listener and stops the clock, so no tick writes to a view that has left
     * the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        Logger.logWarning("onDetachedFromWindow " + placeName);
        if (weatherRepository != null) {
            weatherRepository.getRealm().removeChangeListener(this);
        }
        if (timer != null) timer.cancel();
        super.onDetachedFromWindow();

    }

    /**
     * Both buttons are routed here, but only the reload button acts; a click on the alert icon
     * does nothing.
     */
    @OnClick({R.id.cmd_alert, R.id.cmd_reload})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.cmd_reload) {
            if (callback != null) {
                callback.onReloadClicked();
            }
        }
    }

    public void setSectionCallBack(ReloadListener callback) {
        this.callback = callback;
    }
}
