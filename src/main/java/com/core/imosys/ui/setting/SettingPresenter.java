/*
 * Settings presenter contract; it adds attachView, which takes the activity used to read assets.
 */
package com.core.imosys.ui.setting;

import lorrivan.BaseActivity;
import lorrivan.NativeAdPresenter;

public interface SettingPresenter<V extends SettingView> extends NativeAdPresenter<V> {
    void attachView(BaseActivity baseActivity);
}
