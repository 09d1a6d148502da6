/*
 * Splash presenter contract: checkFirstRun decides which screen follows the splash.
 */
package com.core.imosys.ui.splash;

import lorrivan.NativeAdPresenter;

public interface SplashPresenter<V extends SplashView> extends NativeAdPresenter<V> {
    void checkFirstRun();
}
