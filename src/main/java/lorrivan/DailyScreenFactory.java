/*
 * Supplies the daily screen presenter through its DailyPresenter interface. getInstance takes a
 * DailyPresenterImpl from the provider, passes it to UiModule.providePresenter and returns the
 * checked result.
 */
package lorrivan;

import com.core.imosys.ui.daily.DailyPresenter;
import com.core.imosys.ui.daily.DailyPresenterImpl;
import com.core.imosys.ui.daily.DailyView;

public final class DailyScreenFactory implements Factory {
  private final UiModule module;
  private final InstanceProvider<DailyPresenterImpl<DailyView>> provider;

  public DailyScreenFactory(
      UiModule module, InstanceProvider<DailyPresenterImpl<DailyView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<DailyPresenter<DailyView>> create(
      UiModule module, InstanceProvider<DailyPresenterImpl<DailyView>> provider) {
    return new DailyScreenFactory(module, provider);
  }

  /**
   * Nothing is cached here, so each call asks the provider again; whether two calls share a
   * presenter depends on that provider.
   */
  public DailyPresenter<DailyView> getInstance() {
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
