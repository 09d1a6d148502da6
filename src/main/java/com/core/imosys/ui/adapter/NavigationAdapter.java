/*
 * Shows places as rows with the place name, current temperature in the configured unit, a weather
 * background and an icon. Every row except the first also has a delete button. The adapter keeps
 * its own copy of the places, and setLocations replaces that copy and the settings, then redraws
 * every row. A tap on delete goes through the row holder to the OnLocationClickListener, with the
 * place and its position at tap time. The adapter never removes the place itself, so a row only
 * disappears after setLocations is called with the new list.
 */
package com.core.imosys.ui.adapter;

import lorrivan.AppSettings;
import lorrivan.Logger;
import lorrivan.PlaceModel;
import lorrivan.WeatherIconMapper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weather.realtimeforecast.accuracy.R;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class NavigationAdapter extends RecyclerView.Adapter {
    /**
     * Filled by copying, both in the constructor and in setLocations, so later changes to the
     * caller's list are not seen until setLocations runs again.
     */
    private List<PlaceModel> items = new ArrayList<>();
    private Context context;
    private OnLocationClickListener listener;
    /**
     * Read on every bind; if it is null, bindData throws NullPointerException.
     */
    private AppSettings config;

    public NavigationAdapter(Context c, List<PlaceModel> list, OnLocationClickListener listener, AppSettings config) {
        context = c;
        items.addAll(list);
        this.listener = listener;
        this.config = config;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row type, so viewType is not used.
        return createLocationViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates VHLocationView.
        bindLocationView((VHLocationView) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public VHLocationView createLocationViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row gets the right layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nav_header, parent, false);
        return new VHLocationView(view);
    }

    public void bindLocationView(VHLocationView holder, int position) {
        holder.bindData(items.get(position));
        // The first location cannot be deleted
        holder.layout_delete.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    public void setLocations(List<PlaceModel> locations, AppSettings mAppSettings) {
        this.items.clear();
        this.items.addAll(locations);
        this.config = mAppSettings;
        // Every row is redrawn, since the whole list and the unit may both have changed.
        this.notifyDataSetChanged();
    }

    class VHLocationView extends RecyclerView.ViewHolder {
        @BindView(R.id.bg_image)
        ImageView bgImage;
        @BindView(R.id.today_degree_value)
        TextView todayDegreeValue;
        @BindView(R.id.unit_real)
        TextView unitReal;
        @BindView(R.id.icon_weather)
        GifImageView iconWeather;
        @BindView(R.id.location)
        TextView location;
        @BindView(R.id.layout_delete)
        FrameLayout layout_delete;
        private VHLocationView(View itemView) {
            super(itemView);
            // Fills the @BindView fields and connects the delete click, which
            // NavigationAdapter$VHLocationView_ViewBinding does for this holder.
            ButterKnife.bind(this, itemView);
        }

        private void bindData(PlaceModel placeModel) {
            // The unit is read at each bind, so rows follow the settings setLocations gives.
            boolean celsius = NavigationAdapter.this.config.getUnits().isCelsius();
            // A recycled row is cleared first: a place without a current temperature shows only
            // its name.
            bgImage.setImageResource(R.drawable.bg_weather_cloud);
            todayDegreeValue.setText("");
            unitReal.setText("");
            iconWeather.setImageDrawable(null);
            location.setText(placeModel != null ? placeModel.getName() : null);
            if (placeModel != null && placeModel.getCurrentTemperature() != null) {

                bgImage.setImageResource(WeatherIconMapper.getBackgroundResource(NavigationAdapter.this.context, placeModel.getWeatherCode()));
                unitReal.setText(celsius ? "C" : "F");
                // Math.round rounds to the nearest whole number, so 21.5 shows as 22 and -0.5 as
                // 0; adding "" turns the long into text.
                todayDegreeValue.setText((celsius ? Math.round(placeModel.getCurrentTemperature().getCelsius()) : Math.round(placeModel.getCurrentTemperature().getFahrenheit())) + "");
                // The icon is only set for codes above zero.
                if (placeModel.getWeatherCode() > 0) {
                    iconWeather.setImageResource(WeatherIconMapper.getIconResource(NavigationAdapter.this.context, placeModel.getWeatherCode(), true));
                }
                // Logs the name of each row filled with weather data, at warning level.
                Logger.logWarning("Bind Data = " + placeModel.getName());
            }
        }

        @OnClick(R.id.layout_delete)
        public void onViewClicked() {
            // Nothing happens when there is no listener, or while the row has no adapter position
            // (the list is being redrawn). Otherwise the listener gets the item and its position.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onDeleteClick(items.get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }

    public interface OnLocationClickListener {
        /**
         * position is the adapter position at the moment of the tap, which matches the place's
         * index in the adapter's own copy.
         */
        void onDeleteClick(PlaceModel item, int position);
    }


}
