/*
 * Widgets the notification settings screen exposes to its presenter, which uses them to set the
 * switch states, the time hint and the time row's alpha.
 */
package com.core.imosys.ui.notification;

import lorrivan.AdMvpView;

import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public interface NotificationView extends AdMvpView {
     Switch getDailySwitch();

     Switch getOnGoSwitch();

     LinearLayout getTimePreLayout();

     TextView getTimeHintView();

}
