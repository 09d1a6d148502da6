/*
 * Field injector for WidgetProvider1x1: injectMembers rejects a null target, then stores the
 * provider's Repository in the widget's package-private field. create and the constructor are
 * interchangeable.
 */
package com.core.imosys.widget;

import lorrivan.Injector;
import lorrivan.InstanceProvider;
import lorrivan.Repository;

/**
 * Sets WidgetProvider1x1.repository, which the widget reads after injecting itself.
 */
public final class WidgetProvider1x1Injector implements Injector<WidgetProvider1x1> {
    private final InstanceProvider<Repository> repositoryProvider;

    public static Injector<WidgetProvider1x1> create(InstanceProvider<Repository> repositoryProvider) {
        return new WidgetProvider1x1Injector(repositoryProvider);
    }

    public WidgetProvider1x1Injector(InstanceProvider<Repository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(WidgetProvider1x1 instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() runs on every injection, so each call stores whatever the provider returns at that
        // moment, null included.
        instance.repository = repositoryProvider.get();
    }
}
