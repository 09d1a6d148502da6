/*
 * Fills the presenter field of a FeatureActivity from the provider it was built with, asking that
 * provider once per injectMembers call.
 */
package com.core.imosys.ui.feature;

import lorrivan.Injector;
import lorrivan.InstanceProvider;

public final class FeatureActivity_MembersInjector implements Injector<FeatureActivity> {
  private final InstanceProvider<FeaturePresenter<FeatureView>> presenterProvider;

  public FeatureActivity_MembersInjector(
      InstanceProvider<FeaturePresenter<FeatureView>> presenterProvider) {
    // The assert checks only when Java assertions are enabled, so otherwise a null provider is
    // stored and fails later in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static Injector<FeatureActivity> create(
      InstanceProvider<FeaturePresenter<FeatureView>> presenterProvider) {
    return new FeatureActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeatureActivity instance) {
    // A null target throws NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
