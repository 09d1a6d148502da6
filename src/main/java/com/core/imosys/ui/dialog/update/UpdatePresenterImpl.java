/*
 * Backs the update dialog with the stored update interval. setFrequency writes a new value and
 * closes the dialog, and attachView reads the stored value and checks the matching button. Both
 * methods reach storage through getConnectivity and the screen through getView.
 */
package com.core.imosys.ui.dialog.update;

import lorrivan.BaseActivity;
import lorrivan.GeocoderApi;
import lorrivan.NativeAdPresenterImpl;
import lorrivan.SchedulerProvider;

public class UpdatePresenterImpl<V extends UpdateView>
		extends NativeAdPresenterImpl<V> implements UpdatePresenter<V> {

	private BaseActivity dialog;

	public UpdatePresenterImpl(GeocoderApi connectivity, SchedulerProvider schedulerProvider) {
		super(connectivity, schedulerProvider);
	}

	@Override
	public void setFrequency(int minute){
		getConnectivity().setUpdateFrequency(minute);
		getView().closeDialog();
	}

	// Checks the radio button matching the stored update interval.
	@Override
	public void attachView(BaseActivity dialog) {
		this.dialog = dialog;
		long frequency = getConnectivity().getSettings().getUpdateFrequency().getMinutes();
		// A stored value other than 30, 60, 120 or 180 matches no branch, so no button is checked
		// here.
		if (frequency == 30)
			getView().getRadioGroup().check(getView().getButton30().getId());
		else if (frequency == 60)
			getView().getRadioGroup().check(getView().getButton1h().getId());
		else if (frequency == 120)
			getView().getRadioGroup().check(getView().getButton2h().getId());
		else if (frequency == 180)
			getView().getRadioGroup().check(getView().getButton3h().getId());
	}
}
