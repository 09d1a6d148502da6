/*
 * Fills the presenter field of an UpdateDialog from the provider it was built with, asking that
 * provider once per injectMembers call.
 */
package com.core.imosys.ui.dialog.update;

import lorrivan.Injector;
import lorrivan.InstanceProvider;

public final class UpdateDialog_MembersInjector implements Injector<UpdateDialog> {
  private final InstanceProvider<UpdatePresenter<UpdateView>> presenterProvider;

  public UpdateDialog_MembersInjector(
      InstanceProvider<UpdatePresenter<UpdateView>> presenterProvider) {
    // The assert checks only when Java assertions are enabled, so otherwise a null provider is
    // stored and fails later in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static Injector<UpdateDialog> create(
      InstanceProvider<UpdatePresenter<UpdateView>> presenterProvider) {
    return new UpdateDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdateDialog instance) {
    // A null target throws NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
