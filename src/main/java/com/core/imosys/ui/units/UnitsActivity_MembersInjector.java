/*
 * Sets a UnitsActivity's package-private presenter field from a provider, asking the provider
 * again on each injectMembers call.
 */
package com.core.imosys.ui.units;

import lorrivan.Injector;
import lorrivan.InstanceProvider;

public final class UnitsActivity_MembersInjector implements Injector<UnitsActivity> {
  private final InstanceProvider<UnitsPresenter<UnitsView>> presenterProvider;

  public UnitsActivity_MembersInjector(InstanceProvider<UnitsPresenter<UnitsView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static Injector<UnitsActivity> create(InstanceProvider<UnitsPresenter<UnitsView>> presenterProvider) {
    return new UnitsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UnitsActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
