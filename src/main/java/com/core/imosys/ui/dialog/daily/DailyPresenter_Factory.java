/*
 * Builds a DailyPresenter on each get(). It pulls a GeocoderApi and a SchedulerProvider from their
 * providers, passes them to the constructor, then hands the new object to the members injector
 * before returning it. create is a static shortcut for the constructor.
 */
package com.core.imosys.ui.dialog.daily;

import lorrivan.Factory;
import lorrivan.GeocoderApi;
import lorrivan.InjectionHelper;
import lorrivan.Injector;
import lorrivan.InstanceProvider;
import lorrivan.SchedulerProvider;

public final class DailyPresenter_Factory<V extends DailyMvpView> implements Factory<DailyPresenter<V>> {
  private final Injector<DailyPresenter<V>> membersInjector;

  /**
   * Supplies the GeocoderApi that the presenter receives as its connectivity argument.
   */
  private final InstanceProvider<GeocoderApi> dataManagerProvider;

  private final InstanceProvider<SchedulerProvider> schedulerProvider;

  public DailyPresenter_Factory(
      Injector<DailyPresenter<V>> membersInjector,
      InstanceProvider<GeocoderApi> dataManagerProvider,
      InstanceProvider<SchedulerProvider> schedulerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider shows up
    // later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DailyPresenter<V> get() {
    // Each call constructs a new presenter, and members are injected only after the constructor
    // has run.
    return InjectionHelper.injectMembers(
        membersInjector, new DailyPresenter<V>(dataManagerProvider.get(), schedulerProvider.get()));
  }

  public static <V extends DailyMvpView> Factory<DailyPresenter<V>> create(
      Injector<DailyPresenter<V>> membersInjector,
      InstanceProvider<GeocoderApi> dataManagerProvider,
      InstanceProvider<SchedulerProvider> schedulerProvider) {
    return new DailyPresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider);
  }
}
