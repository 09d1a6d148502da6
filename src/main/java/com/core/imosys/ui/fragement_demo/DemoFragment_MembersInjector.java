/*
 * Fills DemoFragment's presenter field from a provider and throws NullPointerException when asked
 * to inject into null; create is a static shortcut for the constructor.
 */
package com.core.imosys.ui.fragement_demo;

import lorrivan.Injector;
import lorrivan.InstanceProvider;

public final class DemoFragment_MembersInjector implements Injector<DemoFragment> {
  private final InstanceProvider<DemoPresenter<DemoView>> presenterProvider;

  public DemoFragment_MembersInjector(
      InstanceProvider<DemoPresenter<DemoView>> presenterProvider) {
    // Java assertions are off unless enabled at run time, so a null provider normally passes here
    // and only fails on the first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static Injector<DemoFragment> create(
      InstanceProvider<DemoPresenter<DemoView>> presenterProvider) {
    return new DemoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DemoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
