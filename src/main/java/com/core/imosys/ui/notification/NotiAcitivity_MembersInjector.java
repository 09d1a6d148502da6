/*
 * Injects the presenter into a NotiAcitivity by setting its package-visible presenter field from
 * the provider.
 */
package com.core.imosys.ui.notification;

import lorrivan.Injector;
import lorrivan.InstanceProvider;

public final class NotiAcitivity_MembersInjector implements Injector<NotiAcitivity> {
    private final InstanceProvider<NotificationPresenter<NotificationView>> presenterProvider;

    public NotiAcitivity_MembersInjector(
            InstanceProvider<NotificationPresenter<NotificationView>> presenterProvider) {
        // The assert only takes effect when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static Injector<NotiAcitivity> create(
            InstanceProvider<NotificationPresenter<NotificationView>> presenterProvider) {
        return new NotiAcitivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NotiAcitivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every call, so each injected activity gets whatever instance
        // the provider returns at that moment.
        instance.presenter = presenterProvider.get();
    }
}
