/*
 * Fills an ExitAppDialog's presenter field from a provider given at construction. create is a
 * shorthand for the constructor.
 */
package com.core.imosys.ui.dialog.exitapp;

import lorrivan.Injector;
import lorrivan.InstanceProvider;

public final class ExitAppDialogMembersInjector implements Injector<ExitAppDialog> {
  private final InstanceProvider<ExitAppPresenter<ExitAppView>> provider;

  public ExitAppDialogMembersInjector(InstanceProvider<ExitAppPresenter<ExitAppView>> provider) {
    // This assert runs only when Java assertions are enabled. Without them, a null provider is
    // stored as is.
    assert provider != null;
    this.provider = provider;
  }

  public static Injector<ExitAppDialog> create(InstanceProvider<ExitAppPresenter<ExitAppView>> provider) {
    return new ExitAppDialogMembersInjector(provider);
  }

  @Override
  public void injectMembers(ExitAppDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection. Whether the presenter is shared depends on the provider.
    instance.presenter = provider.get();
  }
}
