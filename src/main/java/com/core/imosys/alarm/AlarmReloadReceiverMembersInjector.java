/*
 * Sets the dataManager field of an AlarmReloadReciver from a repository provider each time
 * injectMembers is called, rejecting a null receiver with a NullPointerException.
 */
package com.core.imosys.alarm;

import lorrivan.Injector;
import lorrivan.InstanceProvider;
import lorrivan.Repository;

public final class AlarmReloadReceiverMembersInjector implements Injector<AlarmReloadReciver> {
    private final InstanceProvider<Repository> dataManagerProvider;

    public static Injector<AlarmReloadReciver> create(InstanceProvider<Repository> dataManagerProvider) {
        return new AlarmReloadReceiverMembersInjector(dataManagerProvider);
    }

    @Override
    public void injectMembers(AlarmReloadReciver instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // No caching happens here, so repeated injections ask the provider again.
            instance.dataManager = this.dataManagerProvider.get();
        }
    }

    public AlarmReloadReceiverMembersInjector(InstanceProvider<Repository> dataManagerProvider) {
        // This assert is skipped when assertions are off, in which case a null provider only
        // surfaces at the first injectMembers call.
        assert dataManagerProvider != null;

        this.dataManagerProvider = dataManagerProvider;
    }
}
