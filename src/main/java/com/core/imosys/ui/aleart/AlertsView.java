/*
 * View interface for the alerts screen that adds no methods to AdMvpView.
 */
package com.core.imosys.ui.aleart;

import lorrivan.AdMvpView;

public interface AlertsView extends AdMvpView {
}
