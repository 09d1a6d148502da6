/*
 * Fills a DataSourceDialog's presenter field from a presenter provider, calling get() once per
 * injectMembers call.
 */
package com.core.imosys.ui.dialog.datasource;

import lorrivan.Injector;
import lorrivan.InstanceProvider;

public final class DataSourceDialog_MembersInjector implements Injector<DataSourceDialog> {
  private final InstanceProvider<DataSourceMvpPresenter<DataSourceMvpView>> presenterProvider;

  public DataSourceDialog_MembersInjector(
      InstanceProvider<DataSourceMvpPresenter<DataSourceMvpView>> presenterProvider) {
    // This check runs only with assertions enabled; otherwise a null provider fails at the first
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DataSourceDialog instance) {
    // Rejects a null target before touching the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static Injector<DataSourceDialog> create(
      InstanceProvider<DataSourceMvpPresenter<DataSourceMvpView>> presenterProvider) {
    return new DataSourceDialog_MembersInjector(presenterProvider);
  }
}
