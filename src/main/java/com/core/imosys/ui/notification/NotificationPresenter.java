/*
 * Presenter contract for the notification settings screen: loading saved state into the view and
 * handling the two switches and clicks on the time row.
 */
package com.core.imosys.ui.notification;

import lorrivan.BaseActivity;
import lorrivan.NativeAdPresenter;

public interface NotificationPresenter<V extends NotificationView> extends NativeAdPresenter<V> {
     void bindView(BaseActivity activity);
     void setDailyEnabled(boolean enabled);
     void onTimePreClicked(BaseActivity activity);
     void setOngoEnabled(boolean enabled);
}
