/*
 * Supplies MainActivity's presenter field: injectMembers takes a fresh value from the provider on
 * each call and rejects a null activity with NullPointerException. create is a static shorthand
 * for the constructor, which asserts its provider is non-null.
 */
package com.core.imosys.ui.main;

import lorrivan.Injector;
import lorrivan.InstanceProvider;

public final class MainActivity_MembersInjector implements Injector<MainActivity> {
  private final InstanceProvider<MainPresenter<MainView>> presenterProvider;

  public MainActivity_MembersInjector(InstanceProvider<MainPresenter<MainView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static Injector<MainActivity> create(
      InstanceProvider<MainPresenter<MainView>> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
