/*
 * Moves feature flags between storage and the feature screen. loadSettings reads the stored record
 * and pushes its ten flags into the view. saveSettings writes ten flags back and then closes the
 * screen.
 */
package com.core.imosys.ui.feature;

import lorrivan.GeocoderApi;
import lorrivan.NativeAdPresenterImpl;
import lorrivan.NotificationRecord;
import lorrivan.SchedulerProvider;

public class FeaturePresenterImpl<V extends FeatureView>
	extends NativeAdPresenterImpl<V> implements FeaturePresenter<V> {

	public FeaturePresenterImpl(GeocoderApi connectivity, SchedulerProvider schedulerProvider) {
		super(connectivity, schedulerProvider);
	}

	@Override
	public void loadSettings() {
		NotificationRecord record = getConnectivity().getSettings().getFeatures();
		// The record's getters map to the switches by position, so hourly fills next24 and
		// forecast fills daily, and this order must match the setSwitches parameters.
		getView().setSwitches(
				record.isPhotoEnabled(), record.isDetailsEnabled(), record.isHourlyEnabled(),
				record.isForecastEnabled(), record.isPrecipitationEnabled(), record.isAirEnabled(),record.isSunEnabled(),
				record.isMoonEnabled(), record.isRadarEnabled(),record.isWindEnabled());
	}

	@Override
	public void saveSettings(
			boolean photo, boolean detail, boolean next24,
			boolean daily, boolean precip, boolean air, boolean sun, boolean moon,
			boolean radar, boolean wind) {
		// Values are stored first. closeScreen then finishes the activity, so saving always
		// comes before closing.
		getConnectivity().saveNotificationPreferences(photo, detail, next24, daily, precip, air, sun, moon, radar, wind);
		getView().closeScreen();
	}
}
