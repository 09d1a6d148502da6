/*
 * Sets HourlyActivity's presenter field from a provider and throws NullPointerException for a null
 * activity; create is a static shortcut for the constructor.
 */
package com.core.imosys.ui.hourly;

import lorrivan.Injector;
import lorrivan.InstanceProvider;

public final class HourlyActivity_MembersInjector implements Injector<HourlyActivity> {
  private final InstanceProvider<HourlyPresenter<HourlyView>> presenterProvider;

  public HourlyActivity_MembersInjector(
      InstanceProvider<HourlyPresenter<HourlyView>> presenterProvider) {
    // Java assertions are disabled by default, so a null provider only surfaces at the first
    // injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static Injector<HourlyActivity> create(
      InstanceProvider<HourlyPresenter<HourlyView>> presenterProvider) {
    return new HourlyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HourlyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
