/*
 * Fills a LanguageDialog's presenter field from a provider given at construction. create is a
 * shorthand for the constructor.
 */
package com.core.imosys.ui.dialog.language;

import lorrivan.Injector;
import lorrivan.InstanceProvider;

public final class LanguageDialogMembersInjector implements Injector<LanguageDialog> {
  private final InstanceProvider<LanguagePresenter<LanguageView>> provider;

  public LanguageDialogMembersInjector(InstanceProvider<LanguagePresenter<LanguageView>> provider) {
    // This assert runs only when Java assertions are enabled. Without them, a null provider is
    // stored as is.
    assert provider != null;
    this.provider = provider;
  }

  public static Injector<LanguageDialog> create(InstanceProvider<LanguagePresenter<LanguageView>> provider) {
    return new LanguageDialogMembersInjector(provider);
  }

  @Override
  public void injectMembers(LanguageDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection. Whether the presenter is shared depends on the provider.
    instance.presenter = provider.get();
  }
}
