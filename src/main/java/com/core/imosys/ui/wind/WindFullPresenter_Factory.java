/*
 * Supplies WindFullPresenterImpl instances: get takes a GeocoderApi and a SchedulerProvider from
 * their providers and constructs a presenter with them. It then returns what
 * InjectionHelper.injectMembers gives back for that presenter and membersInjector. Every get
 * builds a new presenter.
 */
package com.core.imosys.ui.wind;

import lorrivan.Factory;
import lorrivan.GeocoderApi;
import lorrivan.InjectionHelper;
import lorrivan.InstanceProvider;
import lorrivan.Injector;
import lorrivan.SchedulerProvider;

public final class WindFullPresenter_Factory<V extends WindFullView> implements Factory {
  private final Injector<WindFullPresenterImpl<V>> membersInjector;
  /**
   * Supplies the GeocoderApi passed as the presenter's first constructor argument.
   */
  private final InstanceProvider<GeocoderApi> contextProvider;
  private final InstanceProvider<SchedulerProvider> schedulerProvider;

  public WindFullPresenter_Factory(Injector<WindFullPresenterImpl<V>> membersInjector,
                                   InstanceProvider<GeocoderApi> contextProvider, InstanceProvider<SchedulerProvider> schedulerProvider) {
    // These asserts only run with assertions enabled; without them a null provider is stored and
    // fails at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public static <V extends WindFullView> Factory<WindFullPresenterImpl<V>> create(
          Injector<WindFullPresenterImpl<V>> membersInjector,
          InstanceProvider<GeocoderApi> contextProvider, InstanceProvider<SchedulerProvider> schedulerProvider) {
    return new WindFullPresenter_Factory<V>(membersInjector, contextProvider, schedulerProvider);
  }

  @Override public WindFullPresenterImpl<V> get() {
    return InjectionHelper.injectMembers(membersInjector, new WindFullPresenterImpl<V>(contextProvider.get(), schedulerProvider.get()));
  }
}
