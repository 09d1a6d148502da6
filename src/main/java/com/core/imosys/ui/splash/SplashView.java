/*
 * View contract for the splash: openNextScreen receives true once the app has been opened before.
 */
package com.core.imosys.ui.splash;

import lorrivan.AdMvpView;

public interface SplashView extends AdMvpView {

    void openNextScreen(boolean notFirstRun);

}
