/*
 * Fills AlertsActivity's presenter field from a provider, asking the provider again on every
 * injectMembers call. create is a static factory that does the same as the constructor. The
 * non-null check on the provider is only an assert, so it runs only when assertions are enabled.
 */
package com.core.imosys.ui.aleart;

import lorrivan.Injector;
import lorrivan.InstanceProvider;

public final class AlertsActivityMembersInjector implements Injector<AlertsActivity> {
    private final InstanceProvider<AlertsPresenterContract<AlertsView>> presenterProvider;

    public AlertsActivityMembersInjector(
            InstanceProvider<AlertsPresenterContract<AlertsView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static Injector<AlertsActivity> create(
        InstanceProvider<AlertsPresenterContract<AlertsView>> presenterProvider) {

        return new AlertsActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AlertsActivity instance) {
        // A null activity is rejected before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
