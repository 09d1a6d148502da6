/*
 * Creates a DataSourcePresenter on each get() call. It fetches a GeocoderApi and a
 * SchedulerProvider from their providers, constructs the presenter with them, and passes it
 * through the members injector before returning it. The static create method only wraps the
 * constructor.
 */
package com.core.imosys.ui.dialog.datasource;

import lorrivan.Factory;
import lorrivan.GeocoderApi;
import lorrivan.InjectionHelper;
import lorrivan.Injector;
import lorrivan.InstanceProvider;
import lorrivan.SchedulerProvider;

public final class DataSourcePresenter_Factory<V extends DataSourceMvpView> implements Factory<DataSourcePresenter<V>> {
  private final Injector<DataSourcePresenter<V>> membersInjector;

  /**
   * Provides the GeocoderApi handed to the presenter as its connectivity argument, which the
   * presenter reads and writes for the stored data source.
   */
  private final InstanceProvider<GeocoderApi> dataManagerProvider;

  private final InstanceProvider<SchedulerProvider> schedulerProvider;

  public DataSourcePresenter_Factory(
      Injector<DataSourcePresenter<V>> membersInjector,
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
  public DataSourcePresenter<V> get() {
    // Provider values are fetched again on every call, and injection runs on the already
    // constructed object.
    return InjectionHelper.injectMembers(
        membersInjector, new DataSourcePresenter<V>(dataManagerProvider.get(), schedulerProvider.get()));
  }

  public static <V extends DataSourceMvpView> Factory<DataSourcePresenter<V>> create(
      Injector<DataSourcePresenter<V>> membersInjector,
      InstanceProvider<GeocoderApi> dataManagerProvider,
      InstanceProvider<SchedulerProvider> schedulerProvider) {
    return new DataSourcePresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider);
  }
}
