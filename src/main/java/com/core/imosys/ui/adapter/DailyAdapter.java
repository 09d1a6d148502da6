/*
 * Feeds a RecyclerView one row per DailyForecast, showing an icon, the date, the high and low
 * temperature, day and night descriptions and a precipitation percent. onCreateViewHolder inflates
 * item_daily and wraps it in VDailyHolder, onBindViewHolder hands the item at that position to
 * bindForecast, and getItemCount follows the list size. Holders read the temperature unit from the
 * shared AppSettings, so settings must be set before any holder is created.
 */
package com.core.imosys.ui.adapter;

import lorrivan.AppSettings;
import lorrivan.DailyForecast;
import lorrivan.Temperature;
import lorrivan.TimeFormatter;
import lorrivan.WeatherIconMapper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weather.realtimeforecast.accuracy.R;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class DailyAdapter extends RecyclerView.Adapter<DailyAdapter.VDailyHolder> {

    private Context context;
    /**
     * Keeps the caller's list object itself, so positions match that list and the row count is its
     * size at each call.
     */
    private ArrayList<DailyForecast> items;
    private AppSettings settings;

    public DailyAdapter(Context context, ArrayList<DailyForecast> items,
                        AppSettings settings) {
        this.context = context;
        this.items = items;
        this.settings = settings;
    }

    @Override
    public VDailyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.item_daily, parent, false);
        return new VDailyHolder(view);
    }


    @Override
    public void onBindViewHolder(VDailyHolder holder, int position) {
        holder.bindForecast(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class VDailyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_weather)
        GifImageView iconWeather;
        @BindView(R.id.date_time)
        TextView dateTime;
        @BindView(R.id.max_temp_value)
        TextView maxTempValue;
        @BindView(R.id.min_temp_value)
        TextView minTempValue;
        @BindView(R.id.weather_day_pharse)
        TextView weatherDayPharse;
        @BindView(R.id.weather_night_pharse)
        TextView weatherNightPharse;
        @BindView(R.id.preciptation_pecent)
        TextView preciptation_pecent;

        private boolean useCelsius;

        private VDailyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The unit is read once per holder, so a holder keeps the unit that was in force when
            // it was created even if the setting changes later.
            useCelsius = settings.getUnits().isCelsius();
        }

        private void bindForecast(DailyForecast forecast) {
            // A null entry returns at once and sets none of the row's views.
            if (forecast == null)
                return;
            Temperature maxTemp = forecast.getMaxTemperature();
            // The image is set only when a day icon exists and its code is above zero.
            if (forecast.getDayIcon() != null && forecast.getDayIcon().getCode() > 0)
                iconWeather.setImageResource(WeatherIconMapper.getIconResource(context,
                        forecast.getDayIcon().getCode(), true));
            if (!TextUtils.isEmpty(forecast.getDate())) {
                dateTime.setText(TimeFormatter
                        .formatDateOrDash(context, forecast.getDate()));
            }

            if (maxTemp != null) {

                // The chosen unit's value is rounded to the nearest whole number with halves going
                // up, so 23.5 shows as 24 and -2.5 as -2, with no degree sign or unit added.
                maxTempValue.setText(Math.round(useCelsius ?
                        forecast.getMaxTemperature().getCelsius() : forecast.getMaxTemperature().getFahrenheit()) + "");

            }
            if (forecast.getMinTemperature() != null) {
                minTempValue.setText(Math.round(useCelsius ?
                        forecast.getMinTemperature().getCelsius() : forecast.getMinTemperature().getFahrenheit()) + "");
            }
            if (forecast.getDayIcon() != null) {
                // The text is the day label, a space, then the day icon's description; the night
                // line below follows the same pattern with the night icon.
                weatherDayPharse.setText(context.getString(R.string.day_day_label) + " " + forecast.getDayIcon().getDescription());
            }
            if (forecast.getNightIcon() != null) {
                weatherNightPharse.setText(context.getString(R.string.night_night_label) + " " + forecast.getNightIcon().getDescription());
            }
            if (forecast.getDayIcon() != null) {
                // The precipitation also comes from the day icon, so without one it is not set; a
                // value of 40 displays as "40%".
                preciptation_pecent.setText(forecast.getDayIcon().getPrecipitationPercent() + "%");
            }
        }

    }
}
