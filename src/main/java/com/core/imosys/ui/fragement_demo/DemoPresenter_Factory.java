/*
 * Builds a fresh DemoPresenterImpl on every get(). It pulls a GeocoderApi and a SchedulerProvider
 * from their providers, passes them to the constructor, then runs the members injector on the new
 * object before returning it. The three providers are fixed at construction, and create is a
 * static shortcut that lets callers name the view type V.
 */
package com.core.imosys.ui.fragement_demo;

import lorrivan.Factory;
import lorrivan.InjectionHelper;
import lorrivan.Injector;
import lorrivan.InstanceProvider;
import lorrivan.GeocoderApi;
import lorrivan.SchedulerProvider;

public final class DemoPresenter_Factory<V extends DemoView> implements Factory<DemoPresenterImpl<V>> {
  private final Injector<DemoPresenterImpl<V>> membersInjector;
  private final InstanceProvider<GeocoderApi> dataManagerProvider;
  private final InstanceProvider<SchedulerProvider> schedulerProvider;

  public DemoPresenter_Factory(Injector<DemoPresenterImpl<V>> membersInjector,
      InstanceProvider<GeocoderApi> dataManagerProvider,
      InstanceProvider<SchedulerProvider> schedulerProvider) {
    // These asserts check nothing unless Java assertions are enabled; otherwise a null provider is
    // stored and only fails when createPresenter dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public static <V extends DemoView> Factory<DemoPresenterImpl<V>> create(
      Injector<DemoPresenterImpl<V>> membersInjector,
      InstanceProvider<GeocoderApi> dataManagerProvider,
      InstanceProvider<SchedulerProvider> schedulerProvider) {
    return new DemoPresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider);
  }

  public DemoPresenterImpl<V> createPresenter() {
    return InjectionHelper.injectMembers(membersInjector, new DemoPresenterImpl<V>(dataManagerProvider.get(), schedulerProvider.get()));
  }

  @Override
  public DemoPresenterImpl<V> get() {
    return createPresenter();
  }
}
