/*
 * Builds a new daily presenter on every get(). It takes a data source and a scheduler provider
 * from their providers, constructs the presenter with them, then runs the members injector on the
 * new instance. Because get() is declared on the raw Factory type, it returns Object and callers
 * must cast.
 */
package com.core.imosys.ui.daily;

import lorrivan.Factory;
import lorrivan.GeocoderApi;
import lorrivan.InjectionHelper;
import lorrivan.InstanceProvider;
import lorrivan.Injector;
import lorrivan.SchedulerProvider;

public final class DailyPresenterImplFactory<V extends DailyView> implements Factory {
  private final Injector<DailyPresenterImpl<V>> membersInjector;

  private final InstanceProvider<GeocoderApi> dataManagerProvider;

  private final InstanceProvider<SchedulerProvider> schedulerProvider;

  public DailyPresenterImplFactory(
      Injector<DailyPresenterImpl<V>> membersInjector,
      InstanceProvider<GeocoderApi> dataManagerProvider,
      InstanceProvider<SchedulerProvider> schedulerProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null provider is stored and
    // fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public static <V extends DailyView> Factory<DailyPresenterImpl<V>> create(
      Injector<DailyPresenterImpl<V>> membersInjector,
      InstanceProvider<GeocoderApi> dataManagerProvider,
      InstanceProvider<SchedulerProvider> schedulerProvider) {
    return new DailyPresenterImplFactory<V>(membersInjector, dataManagerProvider, schedulerProvider);
  }

  public DailyPresenterImpl<V> createPresenter() {
    // Constructor arguments are supplied first, member injection then runs on the already-built
    // instance, and InjectionHelper returns that instance.
    return InjectionHelper.injectMembers(
        membersInjector, new DailyPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get()));
  }

  @Override
  public Object get() {
    return createPresenter();
  }
}
