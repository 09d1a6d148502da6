/*
 * Supplies the units screen presenter through its UnitsPresenter interface. getInstance gets a
 * UnitsPresenterImpl from the provider, runs it through UiModule.providePresenter and returns the
 * result after Preconditions.checkNotNull.
 */
package lorrivan;

import com.core.imosys.ui.units.UnitsPresenter;
import com.core.imosys.ui.units.UnitsPresenterImpl;
import com.core.imosys.ui.units.UnitsView;

public final class UnitsFactory implements Factory {
  private final UiModule module;
  private final InstanceProvider<UnitsPresenterImpl<UnitsView>> provider;

  public UnitsFactory(
      UiModule module, InstanceProvider<UnitsPresenterImpl<UnitsView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<UnitsPresenter<UnitsView>> create(
      UiModule module, InstanceProvider<UnitsPresenterImpl<UnitsView>> provider) {
    return new UnitsFactory(module, provider);
  }

  /**
   * This class keeps nothing between calls, so each call goes back to the provider; sharing one
   * presenter depends on that provider.
   */
  public UnitsPresenter<UnitsView> getInstance() {
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
