/*
 * Fills the package-visible dataManager field of an AlarmReceiver with an instance taken from the
 * provider on each injectMembers call.
 */
package com.core.imosys.alarm;

import lorrivan.Injector;
import lorrivan.InstanceProvider;
import lorrivan.Repository;

public final class AlarmReceiverMembersInjector implements Injector<AlarmReceiver> {
    private final InstanceProvider<Repository> dataManagerProvider;

    public static Injector<AlarmReceiver> create(InstanceProvider<Repository> dataManagerProvider) {
        return new AlarmReceiverMembersInjector(dataManagerProvider);
    }

    @Override
    public void injectMembers(AlarmReceiver instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is queried on every call, so each receiver gets whatever the provider
            // returns at that moment.
            instance.dataManager = this.dataManagerProvider.get();
        }
    }

    public AlarmReceiverMembersInjector(InstanceProvider<Repository> dataManagerProvider) {
        // This check runs only when assertions are enabled; otherwise a null provider is stored
        // and fails later, inside injectMembers.
        assert dataManagerProvider != null;

        this.dataManagerProvider = dataManagerProvider;
    }
}
