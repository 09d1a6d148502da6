/*
 * Adapter for rows of HourRecord, each showing a rounded temperature, a weather icon and a
 * formatted time. The constructor copies the given records into its own list. onCreateViewHolder
 * inflates item_home_hourly into HHourlyHolder, and onBindViewHolder passes each non-null record
 * to bindHour. Holders take the unit and clock settings from the shared AppSettings when they are
 * created.
 */
package com.core.imosys.ui.adapter;

import lorrivan.AppSettings;
import lorrivan.HourRecord;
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

public class HourlyAdapter extends RecyclerView.Adapter<HourlyAdapter.HHourlyHolder> {

    private ArrayList<HourRecord> hours;
    private Context context;
    private AppSettings settings;

    public HourlyAdapter(Context context, ArrayList<HourRecord> hours,
                         AppSettings settings) {
        // A separate list filled with addAll, so later changes to the caller's list do not change
        // the rows or the count.
        this.hours = new ArrayList<>();
        this.context = context;
        this.settings = settings;
        this.hours.addAll(hours);
    }

    @Override
    public HHourlyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.item_home_hourly, parent, false);
        return new HHourlyHolder(view);
    }

    @Override
    public void onBindViewHolder(HHourlyHolder holder, int position) {
        HourRecord hour = hours.get(position);
        if (hour != null)
            holder.bindHour(hour);
    }

    @Override
    public int getItemCount() {
        return hours.size();
    }

    class HHourlyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.temp_value)
        TextView tempValue;
        @BindView(R.id.weather_icon)
        GifImageView weatherIcon;
        @BindView(R.id.hour_value)
        TextView hourValue;
        private boolean useCelsius;
        private boolean use12Hour;

        private HHourlyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Both preferences are read once, at holder creation; settings changed afterwards do
            // not reach an existing holder.
            useCelsius = settings.getUnits().isCelsius();
            use12Hour = settings.getUnits().is12Hour();

        }

        private void bindHour(HourRecord hour) {
            if (hour == null)
                return;
            if (hour.getTemperature() != null) {
                // The temperature is rounded in the chosen unit: 23.5 shows as 24.
                tempValue.setText(Math.round(useCelsius ?
                        hour.getTemperature().getCelsius() : hour.getTemperature().getFahrenheit()) + "");
            }
            // Only positive icon codes reach WeatherIconMapper; zero or negative codes leave the
            // image as it is.
            if (hour.getIcon() > 0) {
                weatherIcon.setImageResource(WeatherIconMapper.getIconResource(context,hour.getIcon(),true));
            }
            if (!TextUtils.isEmpty(hour.getTime())) {
                // use12Hour picks the clock format for the time text.
                hourValue.setText(TimeFormatter.formatOffsetTime(hour.getTime(), use12Hour));
            }
        }
    }
}
