/*
 * Lists HourRecords as detailed hourly rows grouped by day, with a section title shown on the
 * first hour of each day. The constructor copies the records, then computeSections marks which
 * positions start a new day by comparing each record's formatted day string. onBindViewHolder
 * turns that mark into the isStart flag for bindHour. bindHour fills the temperatures, icon, time,
 * summary, precipitation and wind, using units read from AppSettings when the holder was created.
 */
package com.core.imosys.ui.adapter;

import lorrivan.AppSettings;
import lorrivan.HourRecord;
import lorrivan.TimeFormatter;
import lorrivan.WeatherIconMapper;
import lorrivan.Wind;

import android.annotation.SuppressLint;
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

public class HourlyDetailAdapter extends RecyclerView.Adapter<HourlyDetailAdapter.VHourlyHorder> {


    private ArrayList<HourRecord> hours;
    private Context context;
    private AppSettings settings;
    /**
     * One slot per record. A value above zero marks the first record of a day and holds its
     * position plus one; zero marks any other record.
     */
    private int[] sectionStarts;

    public HourlyDetailAdapter(Context context, ArrayList<HourRecord> hours,
                               AppSettings settings) {
        this.hours = new ArrayList<>();
        this.context = context;
        this.hours.addAll(hours);
        this.settings = settings;

        // Sized from the records passed in, the same count as the copied list, so every bind
        // position has a slot; it must be sized before computeSections writes to it.
        sectionStarts = new int[hours.size()];
        computeSections();
    }

    /**
     * Builds the day string for every record, clears every slot to zero, then walks the records in
     * order and marks each position whose day string differs from the current day. For the day
     * strings Mon, Mon, Tue, Tue the result is 1, 0, 3, 0.
     */
    private void computeSections() {
        ArrayList<String> dates = new ArrayList<>();
        for (HourRecord hr : hours) {
            dates.add(TimeFormatter.formatTimeString(context,hr.getTime()));
        }
        for (int i = 0; i < sectionStarts.length; i++) {
            sectionStarts[i] = 0;
        }

        if (dates.size() > 0 && sectionStarts.length > 0) {
            String currDay = dates.get(0);
            // The first record always starts a section; storing 1 instead of its index 0 keeps it
            // apart from unmarked slots.
            sectionStarts[0] = 1;
            for (int i = 1; i < dates.size(); i++) {
                // different day?
                if (!currDay.equals(dates.get(i))) {
                    sectionStarts[i] = i + 1;
                    currDay = dates.get(i);
                } // end if
            } // end for
        } // end if
    }

    @Override
    public VHourlyHorder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.item_hourly, parent, false);
        return new VHourlyHorder(view);
    }

    @Override
    public void onBindViewHolder(VHourlyHorder holder, int position) {
        // sectionStarts and hours share the same positions, so the two must stay the same length.
        holder.bindHour(hours.get(position), sectionStarts[position] > 0);
    }

    @Override
    public int getItemCount() {
        return hours.size();
    }

    class VHourlyHorder extends RecyclerView.ViewHolder {

        @BindView(R.id.section_title)
        TextView sectionTitle;
        @BindView(R.id.icon_weather)
        GifImageView iconWeather;
        @BindView(R.id.hour_value)
        TextView hourValue;
        @BindView(R.id.preciptation_pecent)
        TextView preciptationPecent;
        @BindView(R.id.current_value)
        TextView currentValue;
        @BindView(R.id.real_value)
        TextView realValue;
        @BindView(R.id.weather_summary)
        TextView weatherSummary;
        @BindView(R.id.wind_value)
        TextView windValue;
        @BindView(R.id.wind_unit)
        TextView windUnit;
        @BindView(R.id.wind_direction)
        TextView windDirection;
        private boolean useCelsius;
        private boolean use12Hour;
        private int windUnitType;

        private VHourlyHorder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Unit, clock and wind preferences are read once here; an existing holder keeps them
            // even if the settings change.
            useCelsius = settings.getUnits().isCelsius();
            use12Hour = settings.getUnits().is12Hour();
            windUnitType = settings.getUnits().getWindUnit();


        }

        @SuppressLint("DefaultLocale")
        private void bindHour(HourRecord hour, boolean isStart) {
            if (hour == null)
                return;
            // The title is visible only on section starts, but its text is still set below for
            // every row that has a time.
            sectionTitle.setVisibility(isStart ? View.VISIBLE : View.GONE);

            if (!TextUtils.isEmpty(hour.getTime())) {
                // Records that TimeFormatter.isToday accepts get the today label; others get the
                // same formatted day string that computeSections compares to find sections.
                if (TimeFormatter.isToday(hour.getTime())) {
                    sectionTitle.setText(R.string.today_label);
                } else
                    sectionTitle.setText(TimeFormatter.formatTimeString(context,hour.getTime()));
            }

            if (hour.getTemperature() != null) {
                currentValue.setText(Math.round(useCelsius ?
                        hour.getTemperature().getCelsius() : hour.getTemperature().getFahrenheit()) + "");
            }
            if (hour.getRealTemperature() != null) {
                realValue.setText(Math.round(useCelsius ?
                        hour.getRealTemperature().getCelsius() : hour.getRealTemperature().getFahrenheit())
                        + "");
            }
            if (hour.getIcon() > 0) {
                iconWeather.setImageResource(WeatherIconMapper.getIconResource(context,hour.getIcon(),true));
            }
            if (!TextUtils.isEmpty(hour.getTime())) {
                hourValue.setText(TimeFormatter.formatOffsetTime(hour.getTime(), use12Hour));
            }
            weatherSummary.setText(hour.getSummary());

            if (hour.getWind() != null)
                windDirection.setText(hour.getWind().getDirection());
            // A space goes before the percent sign, so a value of 40 displays as "40 %".
            preciptationPecent.setText(String.format("%s %%", String.valueOf(hour.getPrecipitationPercent())));
            Wind wind = hour.getWind();
            // Without wind data the method ends here, after the direction and precipitation have
            // already been set.
            if (wind == null)
                return;
            // Values 1 to 6 pick the unit. Any other value leaves speed and unit unchanged. Speeds
            // are rounded to whole numbers and get a leading space.
            switch (windUnitType) {
                // Codes 1 and 2 both show the km/h value and differ only in the unit label.
                case 1:
                    windValue.setText(String.format(" %d", Math.round(wind.getKmh())));
                    windUnit.setText(R.string.kmh_unit);
                    break;
                case 2:
                    windValue.setText(String.format(" %d", Math.round(wind.getKmh())));
                    windUnit.setText(R.string.kph_unit);
                    break;
                case 3:
                    windValue.setText(String.format(" %d", Math.round(wind.getMph())));
                    windUnit.setText(R.string.mph_unit);
                    break;
                case 4:
                    windValue.setText(String.format(" %d", Math.round(wind.getMs())));
                    windUnit.setText(R.string.ms_unit);
                    break;
                case 5:
                    windValue.setText(String.format(" %d", Math.round(wind.getKnots())));
                    windUnit.setText(R.string.knots_unit);
                    break;
                case 6:
                    windValue.setText(String.format(" %d", Math.round(wind.getFts())));
                    windUnit.setText(R.string.fts_unit);
                    break;
            }
        }
    }
}
