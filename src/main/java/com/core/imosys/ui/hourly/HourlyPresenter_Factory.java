/*
 * Builds a new HourlyPresenterImpl on every get(). It takes a GeocoderApi and a SchedulerProvider
 * from their providers, constructs the presenter with them, and runs the members injector on it
 * before returning. The providers are fixed at construction, and create is a static shortcut that
 * lets callers name the view type V.
 */
package com.core.imosys.ui.hourly;

import lorrivan.Factory;
import lorrivan.GeocoderApi;
import lorrivan.InjectionHelper;
import lorrivan.Injector;
import lorrivan.InstanceProvider;
import lorrivan.SchedulerProvider;

public final class HourlyPresenter_Factory<V extends HourlyView> implements Factory<HourlyPresenterImpl<V>> {
  private final Injector<HourlyPresenterImpl<V>> membersInjector;
  private final InstanceProvider<GeocoderApi> dataManagerProvider;
  private final InstanceProvider<SchedulerProvider> schedulerProvider;

  public HourlyPresenter_Factory(Injector<HourlyPresenterImpl<V>> membersInjector,
      InstanceProvider<GeocoderApi> dataManagerProvider,
      InstanceProvider<SchedulerProvider> schedulerProvider) {
    // The asserts take effect only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later in createPresenter.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public static <V extends HourlyView> Factory<HourlyPresenterImpl<V>> create(
      Injector<HourlyPresenterImpl<V>> membersInjector,
      InstanceProvider<GeocoderApi> dataManagerProvider,
      InstanceProvider<SchedulerProvider> schedulerProvider) {
    return new HourlyPresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider);
  }

  public HourlyPresenterImpl<V> createPresenter() {
    return InjectionHelper.injectMembers(membersInjector, new HourlyPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get()));
  }

  @Override
  public HourlyPresenterImpl<V> get() {
    return createPresenter();
  }
}
