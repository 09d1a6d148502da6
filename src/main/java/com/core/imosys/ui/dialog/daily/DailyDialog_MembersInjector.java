/*
 * Sets the presenter field of a DailyDialog from a presenter provider, and each injectMembers call
 * takes a new get() from that provider.
 */
package com.core.imosys.ui.dialog.daily;

import lorrivan.Injector;
import lorrivan.InstanceProvider;

public final class DailyDialog_MembersInjector implements Injector<DailyDialog> {
  private final InstanceProvider<DailyMvpPresenter<DailyMvpView>> presenterProvider;

  public DailyDialog_MembersInjector(
      InstanceProvider<DailyMvpPresenter<DailyMvpView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DailyDialog instance) {
    // A null target is rejected up front rather than failing on the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static Injector<DailyDialog> create(
      InstanceProvider<DailyMvpPresenter<DailyMvpView>> presenterProvider) {
    return new DailyDialog_MembersInjector(presenterProvider);
  }
}
