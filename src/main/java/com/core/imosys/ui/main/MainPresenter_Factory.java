/*
 * Creates MainPresenterImpl instances: each get builds a new presenter from the current
 * GeocoderApi and SchedulerProvider provider values, then passes it through the members injector.
 * The constructor keeps the three providers, asserting each is non-null; create is a static
 * shorthand for it.
 */
package com.core.imosys.ui.main;

import lorrivan.Injector;
import lorrivan.Factory;
import lorrivan.InjectionHelper;
import lorrivan.SchedulerProvider;
import lorrivan.InstanceProvider;
import lorrivan.GeocoderApi;

public final class MainPresenter_Factory<V extends MainView> implements Factory {
  private final Injector<MainPresenterImpl<V>> membersInjector;

  private final InstanceProvider<GeocoderApi> dataManagerProvider;

  private final InstanceProvider<SchedulerProvider> schedulerProvider;

  public MainPresenter_Factory(
      Injector<MainPresenterImpl<V>> membersInjector,
      InstanceProvider<GeocoderApi> dataManagerProvider,
      InstanceProvider<SchedulerProvider> schedulerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public static <V extends MainView> Factory<MainPresenterImpl<V>> create(
      Injector<MainPresenterImpl<V>> membersInjector,
      InstanceProvider<GeocoderApi> dataManagerProvider,
      InstanceProvider<SchedulerProvider> schedulerProvider) {
    return new MainPresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider);
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Construction comes first and member injection second, so injected fields are set after the
   * constructor's own setup.
   */
  public MainPresenterImpl<V> createPresenter() {
    return InjectionHelper.injectMembers(
        membersInjector,
        new MainPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get()));
  }
}
