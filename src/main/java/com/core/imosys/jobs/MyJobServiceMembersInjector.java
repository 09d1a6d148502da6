/*
 * Fills MyJobService's package-private dataManager field from a Repository provider. create only
 * wraps the constructor.
 */
package com.core.imosys.jobs;

import lorrivan.Injector;
import lorrivan.InstanceProvider;
import lorrivan.Repository;

public final class MyJobServiceMembersInjector implements Injector<MyJobService> {
    private final InstanceProvider<Repository> dataManager;

    public MyJobServiceMembersInjector(InstanceProvider<Repository> dataManager) {
        assert dataManager != null;
        this.dataManager = dataManager;
    }

    public static Injector<MyJobService> create(InstanceProvider<Repository> dataManager) {
        return new MyJobServiceMembersInjector(dataManager);
    }

    @Override
    public void injectMembers(MyJobService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataManager = dataManager.get();
    }
}
