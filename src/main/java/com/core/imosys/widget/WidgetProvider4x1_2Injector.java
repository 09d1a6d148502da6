/*
 * Field injector for WidgetProvider4x1_2: injectMembers rejects a null target, then stores the
 * provider's Repository in the widget's package-private field. create and the constructor are
 * interchangeable.
 */
package com.core.imosys.widget;

import lorrivan.Injector;
import lorrivan.InstanceProvider;
import lorrivan.Repository;

/**
 * Sets WidgetProvider4x1_2.repository, which the widget reads after injecting itself.
 */
public final class WidgetProvider4x1_2Injector implements Injector<WidgetProvider4x1_2> {
    private final InstanceProvider<Repository> repositoryProvider;

    public static Injector<WidgetProvider4x1_2> create(InstanceProvider<Repository> repositoryProvider) {
        return new WidgetProvider4x1_2Injector(repositoryProvider);
    }

    public WidgetProvider4x1_2Injector(InstanceProvider<Repository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(WidgetProvider4x1_2 instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() runs on every injection, so each call stores whatever the provider returns at that
        // moment, null included.
        instance.repository = repositoryProvider.get();
    }
}
