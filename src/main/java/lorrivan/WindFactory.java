/*
 * Supplies the full wind screen presenter through its WindFullPresenter interface. getInstance
 * takes a WindFullPresenterImpl from the provider, passes it to UiModule.providePresenter and
 * returns the result after Preconditions.checkNotNull.
 */
package lorrivan;

import com.core.imosys.ui.wind.WindFullPresenter;
import com.core.imosys.ui.wind.WindFullPresenterImpl;
import com.core.imosys.ui.wind.WindFullView;

public final class WindFactory implements Factory {
  private final UiModule module;
  private final InstanceProvider<WindFullPresenterImpl<WindFullView>> provider;

  public WindFactory(
      UiModule module, InstanceProvider<WindFullPresenterImpl<WindFullView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<WindFullPresenter<WindFullView>> create(
      UiModule module, InstanceProvider<WindFullPresenterImpl<WindFullView>> provider) {
    return new WindFactory(module, provider);
  }

  /**
   * Nothing is cached in this class, so each call asks the provider again; whether two calls share
   * a presenter depends on that provider.
   */
  public WindFullPresenter<WindFullView> getInstance() {
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
