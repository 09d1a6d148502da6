/*
 * Marks presenters for DemoView, adding nothing to NativeAdPresenter beyond narrowing the view
 * type.
 */
package com.core.imosys.ui.fragement_demo;

import lorrivan.NativeAdPresenter;

public interface DemoPresenter<V extends DemoView> extends NativeAdPresenter<V> {
}
