/*
 * Presenter contract for the wind map view, adding nothing to NativeAdPresenter.
 */
package com.core.imosys.ui.wind;

import lorrivan.NativeAdPresenter;

public interface WindFullPresenter<V extends WindFullView> extends NativeAdPresenter<V> {

}
