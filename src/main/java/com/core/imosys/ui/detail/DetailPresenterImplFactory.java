/*
 * Builds a new detail presenter on every get(). It takes a data source and a scheduler provider
 * from their providers, constructs the presenter with them, then runs the members injector on the
 * new instance. Because get() is declared on the raw Factory type, it returns Object and callers
 * must cast.
 */
package com.core.imosys.ui.detail;

import lorrivan.Factory;
import lorrivan.GeocoderApi;
import lorrivan.InjectionHelper;
import lorrivan.InstanceProvider;
import lorrivan.Injector;
import lorrivan.SchedulerProvider;

public final class DetailPresenterImplFactory<V extends DetailView> implements Factory {
  private final Injector<DetailPresenterImpl<V>> membersInjector;

  private final InstanceProvider<GeocoderApi> dataManagerProvider;

  private final InstanceProvider<SchedulerProvider> schedulerProvider;

  public DetailPresenterImplFactory(
      Injector<DetailPresenterImpl<V>> membersInjector,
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

  public static <V extends DetailView> Factory<DetailPresenterImpl<V>> create(
      Injector<DetailPresenterImpl<V>> membersInjector,
      InstanceProvider<GeocoderApi> dataManagerProvider,
      InstanceProvider<SchedulerProvider> schedulerProvider) {
    return new DetailPresenterImplFactory<V>(membersInjector, dataManagerProvider, schedulerProvider);
  }

  public DetailPresenterImpl<V> createPresenter() {
    // Constructor arguments are supplied first, member injection then runs on the already-built
    // instance, and InjectionHelper returns that instance.
    return InjectionHelper.injectMembers(
        membersInjector, new DetailPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get()));
  }

  @Override
  public Object get() {
    return createPresenter();
  }
}
