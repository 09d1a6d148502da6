/*
 * Builds AlertsPresenterImpl instances: each request takes a fresh value from the GeocoderApi and
 * SchedulerProvider providers, passes them to the presenter's constructor, then runs the members
 * injector on the new object. get() is the raw Factory entry point and only delegates to
 * newPresenter.
 */
package com.core.imosys.ui.aleart;

import lorrivan.Factory;
import lorrivan.GeocoderApi;
import lorrivan.InjectionHelper;
import lorrivan.Injector;
import lorrivan.InstanceProvider;
import lorrivan.SchedulerProvider;

public final class AlertsPresenterImplFactory<V extends AlertsView> implements Factory {
    private final Injector<AlertsPresenterImpl<V>> membersInjector;

    /**
     * contextProvider supplies the GeocoderApi passed to each new presenter.
     */
    private final InstanceProvider<GeocoderApi> contextProvider;
    /**
     * Supplies the scheduler passed as the presenter's second constructor argument.
     */
    private final InstanceProvider<SchedulerProvider> schedulerProvider;

    /**
     * With assertions disabled, a null provider is accepted here and only fails when newPresenter
     * calls get() on it.
     */
    public AlertsPresenterImplFactory(Injector<AlertsPresenterImpl<V>> membersInjector,
            InstanceProvider<GeocoderApi> contextProvider, InstanceProvider<SchedulerProvider> schedulerProvider) {
        // These checks run only when asserts are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Static equivalent of the constructor, so callers get V inferred from the arguments.
     */
    public static <V extends AlertsView> Factory<AlertsPresenterImpl<V>> create(
            Injector<AlertsPresenterImpl<V>> membersInjector,
            InstanceProvider<GeocoderApi> contextProvider, InstanceProvider<SchedulerProvider> schedulerProvider) {
        return new AlertsPresenterImplFactory<V>(membersInjector, contextProvider, schedulerProvider);
    }

    /**
     * The presenter is built first and then passed to the members injector.
     */
    public AlertsPresenterImpl<V> newPresenter() {
        return InjectionHelper
            .injectMembers(membersInjector, new AlertsPresenterImpl<V>(contextProvider.get(), schedulerProvider.get()));
    }

    /**
     * Returns Object, so callers must cast; each call yields a new, injected presenter.
     */
    @Override
    public Object get() {
        return newPresenter();
    }
}
