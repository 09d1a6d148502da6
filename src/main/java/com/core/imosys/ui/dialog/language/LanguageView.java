/*
 * View contract for the language dialog: render the list with the current code checked, expose the
 * radio group, and move on after saving.
 */
package com.core.imosys.ui.dialog.language;

import lorrivan.AdMvpView;
import lorrivan.ForecastItem;

import android.widget.RadioGroup;

import java.util.ArrayList;

public interface LanguageView extends AdMvpView {

    void navigateNext();

    void showLanguages(ArrayList<ForecastItem> languages, String currentLanguage);

    RadioGroup getLanguageGroup();
}
