/*
 * Presenter contract for the exit dialog. It adds nothing to NativeAdPresenter.
 */
package com.core.imosys.ui.dialog.exitapp;

import lorrivan.NativeAdPresenter;

public interface ExitAppPresenter<V extends ExitAppView>
        extends NativeAdPresenter<V> {

}
