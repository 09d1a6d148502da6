/*
 * Field injector for ApplicationImpl: holds two providers and, on each injectMembers call, assigns
 * the font configuration and then the Repository to the application's package-private fields.
 */
package com.core.imosys;

import lorrivan.Injector;
import lorrivan.InstanceProvider;
import lorrivan.Repository;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Sets ApplicationImpl's font configuration and Repository.
 */
public final class ApplicationMembersInjector implements Injector<ApplicationImpl> {
    private final InstanceProvider<CalligraphyConfig> calligraphyConfigProvider;
    private final InstanceProvider<Repository> repositoryProvider;

    /**
     * Static factory, equivalent to calling the constructor.
     */
    public static Injector<ApplicationImpl> create(
            InstanceProvider<CalligraphyConfig> calligraphyConfigProvider,
            InstanceProvider<Repository> repositoryProvider) {
        return new ApplicationMembersInjector(calligraphyConfigProvider, repositoryProvider);
    }

    public ApplicationMembersInjector(InstanceProvider<CalligraphyConfig> calligraphyConfigProvider,
                                      InstanceProvider<Repository> repositoryProvider) {
        this.calligraphyConfigProvider = calligraphyConfigProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(ApplicationImpl instance) {
        // A null target fails fast with a NullPointerException before either provider is asked for
        // a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Provider results are stored as they come, so a provider that yields null leaves the
        // field null.
        instance.calligraphyConfig = calligraphyConfigProvider.get();
        instance.repository = repositoryProvider.get();
    }
}
