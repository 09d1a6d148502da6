/*
 * Presenter contract for the alerts screen; it adds nothing to NativeAdPresenter except limiting
 * its view to AlertsView.
 */
package com.core.imosys.ui.aleart;

import lorrivan.NativeAdPresenter;

public interface AlertsPresenterContract<V extends AlertsView> extends NativeAdPresenter<V> {

}
