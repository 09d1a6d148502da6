/*
 * Fills MainSettingActivity's presenter field from an InstanceProvider each time injectMembers
 * runs. The provider is checked only by an assert, so that check applies only when Java assertions
 * are enabled.
 */
package com.core.imosys.ui.setting;

import lorrivan.Injector;
import lorrivan.InstanceProvider;

public final class MainSettingActivity_MembersInjector implements Injector<MainSettingActivity> {
    private final InstanceProvider<SettingPresenter<SettingView>> presenterProvider;

    public MainSettingActivity_MembersInjector(InstanceProvider<SettingPresenter<SettingView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static Injector<MainSettingActivity> create(InstanceProvider<SettingPresenter<SettingView>> presenterProvider) {
        return new MainSettingActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MainSettingActivity instance) {
        // A null activity is rejected with NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Takes one get() per call; whether that yields a new presenter depends on the
            // provider passed to create.
            instance.presenter = presenterProvider.get();
        }
    }
}
