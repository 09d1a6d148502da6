/*
 * Presenter contract for the daily dialog: attaching the activity and receiving the switch's
 * checked state.
 */
package com.core.imosys.ui.dialog.daily;

import lorrivan.BaseActivity;
import lorrivan.NativeAdPresenter;

public interface DailyMvpPresenter<V extends DailyMvpView> extends NativeAdPresenter<V> {
    void attachActivity(BaseActivity activity);

    void onSwitchChanged(boolean isChecked);
}
