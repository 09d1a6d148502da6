/*
 * Builds a new UpdatePresenterImpl on each get call. It takes a GeocoderApi from contextProvider
 * and a SchedulerProvider from preferencesProvider and passes them to the constructor in that
 * order. It then runs the members injector over the new instance before returning it.
 */
package com.core.imosys.ui.dialog.update;

import lorrivan.Factory;
import lorrivan.GeocoderApi;
import lorrivan.InjectionHelper;
import lorrivan.Injector;
import lorrivan.InstanceProvider;
import lorrivan.SchedulerProvider;

public final class UpdatePresenter_Factory<V extends UpdateView> implements Factory {
  private final Injector<UpdatePresenterImpl<V>> membersInjector;
  private final InstanceProvider<GeocoderApi> contextProvider;
  private final InstanceProvider<SchedulerProvider> preferencesProvider;

  public UpdatePresenter_Factory(
      Injector<UpdatePresenterImpl<V>> membersInjector,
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

  public static <V extends UpdateView> Factory<UpdatePresenterImpl<V>> create(
      Injector<UpdatePresenterImpl<V>> membersInjector,
      InstanceProvider<GeocoderApi> contextProvider,
      InstanceProvider<SchedulerProvider> preferencesProvider) {
    return new UpdatePresenter_Factory<V>(membersInjector, contextProvider, preferencesProvider);
  }

  @Override
  public UpdatePresenterImpl<V> get() {
    // Nothing is cached, so two get calls give two presenters, each built from values freshly
    // taken from both providers.
    return InjectionHelper.injectMembers(membersInjector,
      new UpdatePresenterImpl<V>(contextProvider.get(), preferencesProvider.get()));
  }
}
