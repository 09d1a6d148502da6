/*
 * Shows six daily forecasts for one place, read from a GeocoderApi data source that is attached
 * after construction. Each constructor inflates the layout and binds the views first. bindData
 * then stores the page id and source, registers for Realm change notices and draws once through
 * loadForecast. Later notices go through refreshIfStale, which compares the place and settings
 * update times with the two stored versions and redraws through populateForecast only when one of
 * them has grown. Detaching from the window unregisters the listener, and the detail button opens
 * the daily screen for the same page id.
 */
package com.core.imosys.ui.custom.section;

import lorrivan.PlaceModel;
import lorrivan.AppSettings;
import lorrivan.TimeFormatter;
import lorrivan.WeatherIconMapper;
import lorrivan.GeocoderApi;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.imosys.ui.custom.LineChartViewDouble;
import com.core.imosys.ui.daily.DailyActivity;
import com.weather.realtimeforecast.accuracy.R;

import io.realm.RealmChangeListener;

import pl.droidsonroids.gif.GifImageView;

/**
 * Section that shows six daily forecasts: weekday and date labels, a day/night temperature chart,
 * and day and night icons. Once bindData has registered it on the data source's Realm, it redraws on
 * change notifications, but only when the place or settings version has moved forward.
 */
public class SectionForeCastView extends LinearLayout implements RealmChangeListener {

    /**
     * Each numbered view maps to the list position one lower: day1Name shows the weekday of
     * getDailyForecasts().get(0), and day6Name shows that of get(5).
     */
    @BindView(R.id.day_1_name)
    TextView day1Name;
    @BindView(R.id.day_2_name)
    TextView day2Name;
    @BindView(R.id.day_3_name)
    TextView day3Name;
    @BindView(R.id.day_4_name)
    TextView day4Name;
    @BindView(R.id.day_5_name)
    TextView day5Name;
    @BindView(R.id.day_6_name)
    TextView day6Name;
    /**
     * Date labels for the same six positions, formatted with the stored context.
     */
    @BindView(R.id.date_1_name)
    TextView date1Name;
    @BindView(R.id.date_2_name)
    TextView date2Name;
    @BindView(R.id.date_3_name)
    TextView date3Name;
    @BindView(R.id.date_4_name)
    TextView date4Name;
    @BindView(R.id.date_5_name)
    TextView date5Name;
    @BindView(R.id.date_6_name)
    TextView date6Name;

    /**
     * Day icons for positions 0 to 5, each looked up from that forecast's day icon code.
     */
    @BindView(R.id.day_1_max_ic_wea)
    GifImageView day1MaxIcWea;

    @BindView(R.id.day_2_max_ic_wea)
    GifImageView day2MaxIcWea;

    @BindView(R.id.day_3_max_ic_wea)
    GifImageView day3MaxIcWea;

    @BindView(R.id.day_4_max_ic_wea)
    GifImageView day4MaxIcWea;

    @BindView(R.id.day_5_max_ic_wea)
    GifImageView day5MaxIcWea;

    @BindView(R.id.day_6_max_ic_wea)
    GifImageView day6MaxIcWea;

    /**
     * Receives two six-entry arrays, daytime highs and nighttime lows, in the unit chosen in the
     * settings.
     */
    @BindView(R.id.doubline_char)
    LineChartViewDouble doublineChar;

    /**
     * Night icons for positions 0 to 5, each looked up from that forecast's night icon code.
     */
    @BindView(R.id.night_1_max_ic_wea)
    GifImageView night1MaxIcWea;

    @BindView(R.id.night_2_max_ic_wea)
    GifImageView night2MaxIcWea;

    @BindView(R.id.night_3_max_ic_wea)
    GifImageView night3MaxIcWea;

    @BindView(R.id.night_4_max_ic_wea)
    GifImageView night4MaxIcWea;

    @BindView(R.id.night_5_max_ic_wea)
    GifImageView night5MaxIcWea;

    @BindView(R.id.night_6_max_ic_wea)
    GifImageView night6MaxIcWea;

    @BindView(R.id.section_7_days)
    LinearLayout section7Days;

    /**
     * Place key passed to getPlace on every load and forwarded as the intent extra for the detail
     * screen.
     */
    private String pageId;
    /**
     * Null until bindData runs; both load paths check it before reading.
     */
    private GeocoderApi dataSource;
    /**
     * Context from construction, used for date formatting, icon lookups and starting the detail
     * activity.
     */
    private Context context;
    /**
     * Update time of the place last drawn. It starts at 0, so the first positive time counts as
     * newer.
     */
    private long forecastVersion;
    /**
     * Update time of the settings last drawn, compared the same way as forecastVersion.
     */
    private long configVersion;

    /**
     * All four constructors inflate and bind before returning, so the bound fields are set before
     * bindData can be called.
     */
    public SectionForeCastView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public SectionForeCastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public SectionForeCastView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }

    public SectionForeCastView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout(context);
    }

    /**
     * Redraws only on strictly newer data. With forecastVersion 100 and configVersion 50, a place
     * time of 100 and a settings time of 60 redraws because the settings moved, while 100 and 50
     * skip. A null place or settings makes getUpdatedTime throw, and the catch swallows that.
     */
    private void refreshIfStale() {
        try {
            if (dataSource != null) {
                PlaceModel place = dataSource.getPlace(pageId);
                AppSettings settings = dataSource.getSettings();
                if (forecastVersion < place.getUpdatedTime()
                || configVersion < settings.getUpdatedTime()) {
                    populateForecast(place, settings);
                }
            }
        } catch (Exception e) {
            // errors while reading the data are ignored
        }
    }

    /**
     * Both versions are recorded before drawing. A draw that stops partway, or is skipped for too
     * few days, still counts as done until a newer time arrives.
     */
    private void populateForecast(PlaceModel place, AppSettings settings) {
        if (place != null && settings != null) {
            configVersion = settings.getUpdatedTime();
            forecastVersion = place.getUpdatedTime();
            if (place.getDailyForecasts() != null) {
                // The code reads indexes 0 to 5, so it needs at least six entries. With five or
                // fewer nothing is drawn, and the old labels, chart and icons stay.
                if (place.getDailyForecasts().size() > 5) {
                    day1Name.setText(TimeFormatter.formatWeekday(place.getDailyForecasts().get(0).getDate()));
                    day2Name.setText(TimeFormatter.formatWeekday(place.getDailyForecasts().get(1).getDate()));
                    day3Name.setText(TimeFormatter.formatWeekday(place.getDailyForecasts().get(2).getDate()));
                    day4Name.setText(TimeFormatter.formatWeekday(place.getDailyForecasts().get(3).getDate()));
                    day5Name.setText(TimeFormatter.formatWeekday(place.getDailyForecasts().get(4).getDate()));
                    day6Name.setText(TimeFormatter.formatWeekday(place.getDailyForecasts().get(5).getDate()));

                    date1Name.setText(TimeFormatter.formatDateTime(context, place.getDailyForecasts().get(0).getDate()));
                    date2Name.setText(TimeFormatter.formatDateTime(context, place.getDailyForecasts().get(1).getDate()));
                    date3Name.setText(TimeFormatter.formatDateTime(context, place.getDailyForecasts().get(2).getDate()));
                    date4Name.setText(TimeFormatter.formatDateTime(context, place.getDailyForecasts().get(3).getDate()));
                    date5Name.setText(TimeFormatter.formatDateTime(context, place.getDailyForecasts().get(4).getDate()));
                    date6Name.setText(TimeFormatter.formatDateTime(context, place.getDailyForecasts().get(5).getDate()));

                    int[] tempDays;
                    int[] tempNights;
                    // Both branches round the chosen unit to whole degrees with Math.round, which
                    // rounds halves up: 21.5 becomes 22 and -3.5 becomes -3.
                    if (settings.getUnits().isCelsius()) {
                        tempDays = new int[6];
                        tempNights = new int[6];
                        for (int i = 0; i < tempDays.length; i++) {
                            assert place.getDailyForecasts().get(i).getMaxTemperature() != null;
                            tempDays[i] = Math.round(place.getDailyForecasts().get(i).getMaxTemperature().getCelsius());
                        }
                        for (int i = 0; i < tempNights.length; i++) {
                            assert place.getDailyForecasts().get(i).getMinTemperature() != null;
                            tempNights[i] = Math.round(place.getDailyForecasts().get(i).getMinTemperature().getCelsius());
                        }
                    } else {
                        tempDays = new int[6];
                        tempNights = new int[6];
                        for (int i = 0; i < tempDays.length; i++) {
                            assert place.getDailyForecasts().get(i).getMaxTemperature() != null;
                            tempDays[i] = Math.round(place.getDailyForecasts().get(i).getMaxTemperature().getFahrenheit());
                        }
                        for (int i = 0; i < tempNights.length; i++) {
                            assert place.getDailyForecasts().get(i).getMinTemperature() != null;
                            tempNights[i] = Math.round(place.getDailyForecasts().get(i).getMinTemperature().getFahrenheit());
                        }
                    }
                    // The chart gets highs and lows as separate arrays in the same day order, and
                    // invalidate asks it to draw again.
                    doublineChar.setTempDay(tempDays);
                    doublineChar.setTempNight(tempNights);
                    doublineChar.invalidate();


                    // The assert checks only when assertions are enabled. Otherwise a null icon
                    // fails at getCode, the exception reaches the caller's catch, and the icons
                    // after it keep their old images.
                    assert place.getDailyForecasts().get(0).getDayIcon() != null;
                    day1MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(
                            context, place.getDailyForecasts().get(0).getDayIcon().getCode(), true));
                    assert place.getDailyForecasts().get(1).getDayIcon() != null;
                    day2MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(
                            context, place.getDailyForecasts().get(1).getDayIcon().getCode(), true));
                    assert place.getDailyForecasts().get(2).getDayIcon() != null;
                    day3MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(
                            context, place.getDailyForecasts().get(2).getDayIcon().getCode(), true));

                    assert place.getDailyForecasts().get(3).getDayIcon() != null;
                    day4MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(
                            context, place.getDailyForecasts().get(3).getDayIcon().getCode(), true));
                    assert place.getDailyForecasts().get(4).getDayIcon() != null;
                    day5MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(
                            context, place.getDailyForecasts().get(4).getDayIcon().getCode(), true));
                    assert place.getDailyForecasts().get(5).getDayIcon() != null;
                    day6MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(
                            context, place.getDailyForecasts().get(5).getDayIcon().getCode(), true));

                    // Night icons use each forecast's night icon code but pass the same true flag
                    // as the day icons.
                    assert place.getDailyForecasts().get(0).getNightIcon() != null;
                    night1MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(
                            context, place.getDailyForecasts().get(0).getNightIcon().getCode(), true));
                    assert place.getDailyForecasts().get(1).getNightIcon() != null;
                    night2MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(
                            context, place.getDailyForecasts().get(1).getNightIcon().getCode(), true));
                    assert place.getDailyForecasts().get(2).getNightIcon() != null;
                    night3MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(
                            context, place.getDailyForecasts().get(2).getNightIcon().getCode(), true));

                    assert place.getDailyForecasts().get(3).getNightIcon() != null;
                    night4MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(
                            context, place.getDailyForecasts().get(3).getNightIcon().getCode(), true));
                    assert place.getDailyForecasts().get(4).getNightIcon() != null;
                    night5MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(
                            context, place.getDailyForecasts().get(4).getNightIcon().getCode(), true));
                    assert place.getDailyForecasts().get(5).getNightIcon() != null;
                    night6MaxIcWea.setImageResource(WeatherIconMapper.getIconResource(
                            context, place.getDailyForecasts().get(5).getNightIcon().getCode(), true));
                }
            }
        }
    }
    private void inflateLayout(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert inflater != null;
        View view = inflater.inflate(R.layout.section_7days, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * Unlike refreshIfStale, this draws without comparing versions, so each bind redraws whenever
     * the place and settings are present.
     */
    private void loadForecast() {
        try {
            if (dataSource != null) {
                PlaceModel place = dataSource.getPlace(pageId);
                AppSettings settings = dataSource.getSettings();
                populateForecast(place, settings);
            }
        } catch (Exception e) {
            // errors while reading the data are ignored
        }
    }

    /**
     * dataSource must not be null, because getRealm is called on it outside any try. The listener
     * is added before the first draw.
     */
    public void bindData(GeocoderApi dataSource, String pageId) {
        this.pageId = pageId;
        this.dataSource = dataSource;
        this.dataSource.getRealm().addChangeListener(this);
        loadForecast();
    }

    /**
     * Realm calls this after changes to the Realm this view registered on. The version check in
     * refreshIfStale keeps unrelated changes from redrawing.
     */
    @Override
    public void onChange(Object o) {
        refreshIfStale();
    }

    /**
     * Removing the listener stops change notices from reaching this view after it leaves the
     * window. No refresh runs again unless bindData is called anew.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (dataSource != null) {
            dataSource.getRealm().removeChangeListener(this);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Starts DailyActivity with the page id under the key EXTRA_PAGE_ID. Before bindData that
     * extra is null.
     */
    @OnClick(R.id.cmd_detail)
    public void onViewClicked() {
        Intent dailyIntent = new Intent(context, DailyActivity.class);
        dailyIntent.putExtra("EXTRA_PAGE_ID", pageId);
        context.startActivity(dailyIntent);
    }
}
