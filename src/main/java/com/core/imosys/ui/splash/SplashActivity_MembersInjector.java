/*
 * Sets SplashActivity's presenter field from an InstanceProvider. A null activity throws
 * NullPointerException, and the null check on the provider runs only when assertions are enabled.
 */
package com.core.imosys.ui.splash;

import lorrivan.Injector;
import lorrivan.InstanceProvider;

public final class SplashActivity_MembersInjector implements Injector<SplashActivity> {
    private final InstanceProvider<SplashPresenter<SplashView>> presenterProvider;

    public SplashActivity_MembersInjector(InstanceProvider<SplashPresenter<SplashView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static Injector<SplashActivity> create(InstanceProvider<SplashPresenter<SplashView>> presenterProvider) {
        return new SplashActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // One get() per injection; the presenter returned depends on the provider passed to
            // create.
            instance.presenter = presenterProvider.get();
        }
    }
}
