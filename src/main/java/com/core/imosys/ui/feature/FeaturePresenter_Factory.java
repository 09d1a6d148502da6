/*
 * Builds a new FeaturePresenterImpl on each get call. It takes a GeocoderApi from contextProvider
 * and a SchedulerProvider from preferencesProvider and passes them to the constructor in that
 * order. It then runs the members injector over the new instance before returning it.
 */
package com.core.imosys.ui.feature;

import lorrivan.Factory;
import lorrivan.GeocoderApi;
import lorrivan.InjectionHelper;
import lorrivan.Injector;
import lorrivan.InstanceProvider;
import lorrivan.SchedulerProvider;

public final class FeaturePresenter_Factory<V extends FeatureView> implements Factory {
  private final Injector<FeaturePresenterImpl<V>> membersInjector;
  private final InstanceProvider<GeocoderApi> contextProvider;
  private final InstanceProvider<SchedulerProvider> preferencesProvider;

  public FeaturePresenter_Factory(
      Injector<FeaturePresenterImpl<V>> membersInjector,
      InstanceProvider<GeocoderApi> contextProvider,
      InstanceProvider<SchedulerProvider> preferencesProvider) {
    // These asserts check only when Java assertions are enabled, so with them off a null argument
    // is stored and fails only when get runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static <V extends FeatureView> Factory<FeaturePresenterImpl<V>> create(
      Injector<FeaturePresenterImpl<V>> membersInjector,
      InstanceProvider<GeocoderApi> contextProvider,
      InstanceProvider<SchedulerProvider> preferencesProvider) {
    return new FeaturePresenter_Factory<V>(membersInjector, contextProvider, preferencesProvider);
  }

  @Override
  public FeaturePresenterImpl<V> get() {
    // Nothing is cached, so two get calls give two presenters, each built from values freshly
    // taken from both providers.
    return InjectionHelper.injectMembers(membersInjector,
      new FeaturePresenterImpl<V>(contextProvider.get(), preferencesProvider.get()));
  }
}
