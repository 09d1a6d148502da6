/*
 * Screen side of the update dialog, which gives the presenter the radio group, its four choice
 * buttons and a way to close.
 */
package com.core.imosys.ui.dialog.update;

import lorrivan.AdMvpView;

import android.widget.RadioButton;
import android.widget.RadioGroup;

public interface UpdateView extends AdMvpView {

	RadioGroup getRadioGroup();
	RadioButton getButton30();
	RadioButton getButton1h();
	RadioButton getButton2h();
	RadioButton getButton3h();
	void closeDialog();
}
