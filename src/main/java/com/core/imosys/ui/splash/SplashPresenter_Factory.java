/*
 * Creates a SplashPresenterImpl on each get() from the GeocoderApi and SchedulerProvider
 * providers, runs the member injector on it and returns it; nothing is cached. The three providers
 * are checked by asserts, which run only when assertions are enabled.
 */
package com.core.imosys.ui.splash;

import lorrivan.Factory;
import lorrivan.GeocoderApi;
import lorrivan.InjectionHelper;
import lorrivan.Injector;
import lorrivan.InstanceProvider;
import lorrivan.SchedulerProvider;

public final class SplashPresenter_Factory<V extends SplashView> implements Factory {
    /**
     * The member injector applied to every new presenter.
     */
    private final Injector<SplashPresenterImpl<V>> contextProvider;
    private final InstanceProvider<GeocoderApi> dataManagerProvider;
    private final InstanceProvider<SchedulerProvider> prefsProvider;
    public SplashPresenter_Factory(Injector<SplashPresenterImpl<V>> contextProvider, InstanceProvider<GeocoderApi> dataManagerProvider, InstanceProvider<SchedulerProvider> prefsProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    public static <V extends SplashView> Factory<SplashPresenterImpl<V>> create(
            Injector<SplashPresenterImpl<V>> contextProvider,
            InstanceProvider<GeocoderApi> dataManagerProvider,
            InstanceProvider<SchedulerProvider> prefsProvider) {
        return new SplashPresenter_Factory<>(contextProvider, dataManagerProvider, prefsProvider);
    }

    public SplashPresenterImpl<V> createPresenter() {
        // Arguments go GeocoderApi first, then SchedulerProvider, matching the constructor.
        return InjectionHelper.injectMembers(
                contextProvider, new SplashPresenterImpl<V>(dataManagerProvider.get(), prefsProvider.get()));
    }

    @Override
    public Object get() {
        // Factory is used as a raw type, so callers receive Object and must cast.
        return createPresenter();
    }
}
