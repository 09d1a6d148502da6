/*
 * Fills the presenter field of a detail page from a provider, taking one value from
 * presenterProvider.get() on each injectMembers call and rejecting a null fragment.
 */
package com.core.imosys.ui.detail;

import lorrivan.InstanceProvider;
import lorrivan.Injector;

public final class DetailFragmentMembersInjector implements Injector<DetailFragment> {
  private final InstanceProvider<DetailPresenter<DetailView>> presenterProvider;

  public DetailFragmentMembersInjector(
      InstanceProvider<DetailPresenter<DetailView>> presenterProvider) {
    // Runs only with JVM assertions enabled; otherwise a null provider is stored and fails at
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static Injector<DetailFragment> create(
      InstanceProvider<DetailPresenter<DetailView>> presenterProvider) {
    return new DetailFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
