/*
 * Builds a new ExitAppPresenterImpl on every get() call. It takes a GeocoderApi and a
 * SchedulerProvider from their providers, constructs the presenter, and passes it to the members
 * injector through InjectionHelper before returning it. Nothing is cached here, so whether a
 * presenter is shared depends on whatever wraps this factory.
 */
package com.core.imosys.ui.dialog.exitapp;

import lorrivan.Factory;
import lorrivan.GeocoderApi;
import lorrivan.InjectionHelper;
import lorrivan.Injector;
import lorrivan.InstanceProvider;
import lorrivan.SchedulerProvider;

public final class ExitAppPresenterImpl_Factory<V extends ExitAppView> implements Factory {
  private final Injector<ExitAppPresenterImpl<V>> membersInjector;

  private final InstanceProvider<GeocoderApi> geocoderApiProvider;

  private final InstanceProvider<SchedulerProvider> schedulerProvider;

  public ExitAppPresenterImpl_Factory(
      Injector<ExitAppPresenterImpl<V>> membersInjector,
      InstanceProvider<GeocoderApi> geocoderApiProvider,
      InstanceProvider<SchedulerProvider> schedulerProvider) {
    // These asserts run only when Java assertions are enabled. Without them, null arguments are
    // stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert geocoderApiProvider != null;
    this.geocoderApiProvider = geocoderApiProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public ExitAppPresenterImpl<V> get() {
    // Both providers are queried on each call, so each presenter gets whatever instances they
    // return at that moment.
    return InjectionHelper.injectMembers(
        membersInjector,
        new ExitAppPresenterImpl<V>(geocoderApiProvider.get(), schedulerProvider.get()));
  }

  public static <V extends ExitAppView> Factory<ExitAppPresenterImpl<V>> create(
      Injector<ExitAppPresenterImpl<V>> membersInjector,
      InstanceProvider<GeocoderApi> geocoderApiProvider,
      InstanceProvider<SchedulerProvider> schedulerProvider) {
    return new ExitAppPresenterImpl_Factory<V>(membersInjector, geocoderApiProvider, schedulerProvider);
  }
}
