/*
 * Fills the presenter field of the daily screen from a provider, taking one value from
 * presenterProvider.get() on each injectMembers call and rejecting a null screen.
 */
package com.core.imosys.ui.daily;

import lorrivan.InstanceProvider;
import lorrivan.Injector;

public final class DailyActivityMembersInjector implements Injector<DailyActivity> {
  private final InstanceProvider<DailyPresenter<DailyView>> presenterProvider;

  public DailyActivityMembersInjector(
      InstanceProvider<DailyPresenter<DailyView>> presenterProvider) {
    // This check runs only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static Injector<DailyActivity> create(
      InstanceProvider<DailyPresenter<DailyView>> presenterProvider) {
    return new DailyActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DailyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
