/*
 * View contract for the settings screen: it receives the display name of the current language.
 */
package com.core.imosys.ui.setting;

import lorrivan.AdMvpView;

public interface SettingView extends AdMvpView {
    void showCurrentLanguage(String language);
}
