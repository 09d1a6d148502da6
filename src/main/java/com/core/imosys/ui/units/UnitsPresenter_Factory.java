/*
 * Builds a new UnitsPresenterImpl on each get, taking the GeocoderApi from contextProvider and the
 * SchedulerProvider from dataProvider. It then runs membersInjector on the new presenter and
 * returns it. Nothing is cached, so two get calls produce two separate presenters.
 */
package com.core.imosys.ui.units;

import lorrivan.Factory;
import lorrivan.InjectionHelper;
import lorrivan.Injector;
import lorrivan.InstanceProvider;
import lorrivan.GeocoderApi;
import lorrivan.SchedulerProvider;

public final class UnitsPresenter_Factory<V extends UnitsView> implements Factory<UnitsPresenterImpl<V>> {
  private final Injector<UnitsPresenterImpl<V>> membersInjector;

  private final InstanceProvider<GeocoderApi> contextProvider;

  private final InstanceProvider<SchedulerProvider> dataProvider;

  public UnitsPresenter_Factory(Injector<UnitsPresenterImpl<V>> membersInjector, InstanceProvider<GeocoderApi> contextProvider, InstanceProvider<SchedulerProvider> dataProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static <V extends UnitsView> Factory<UnitsPresenterImpl<V>> create(Injector<UnitsPresenterImpl<V>> membersInjector, InstanceProvider<GeocoderApi> contextProvider, InstanceProvider<SchedulerProvider> dataProvider) {
    return new UnitsPresenter_Factory<V>(membersInjector, contextProvider, dataProvider);
  }

  @Override
  public UnitsPresenterImpl<V> get() {
    // Both providers are asked on every call, so each presenter receives whatever instances they
    // return at that moment.
    return InjectionHelper.injectMembers(membersInjector, new UnitsPresenterImpl<V>(contextProvider.get(), dataProvider.get()));
  }
}
