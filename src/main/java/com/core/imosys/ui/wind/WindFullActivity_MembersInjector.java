/*
 * Sets a WindFullActivity's presenter field from a provider; create and the constructor both just
 * store that provider. injectMembers throws NullPointerException for a null activity and asks the
 * provider for a value on every call.
 */
package com.core.imosys.ui.wind;

import lorrivan.Injector;
import lorrivan.InstanceProvider;

public final class WindFullActivity_MembersInjector implements Injector<WindFullActivity> {
  private final InstanceProvider<WindFullPresenter<WindFullView>> presenterProvider;

  public WindFullActivity_MembersInjector(
    InstanceProvider<WindFullPresenter<WindFullView>> presenterProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider is stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static Injector<WindFullActivity> create(
    InstanceProvider<WindFullPresenter<WindFullView>> presenterProvider) {
    return new WindFullActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WindFullActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
