package com.core.imosys.service;

import lorrivan.Injector;
import lorrivan.InstanceProvider;
import lorrivan.Repository;

/**
 * Fills WeatherService.dataManager from the provider.
 */
public final class WeatherServiceInjector implements Injector<WeatherService>
{
    public static Injector<WeatherService> create(InstanceProvider<Repository> provider) {
        return new WeatherServiceInjector(provider);
    }

    private final InstanceProvider<Repository> provider;

    public WeatherServiceInjector(InstanceProvider<Repository> provider) {
        // This check runs only when assertions are enabled. Otherwise a null provider fails later,
        // inside injectMembers.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public void injectMembers(WeatherService target) {
        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        target.dataManager = this.provider.get();
    }
}
