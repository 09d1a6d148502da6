/*
 * Supplies the hourly screen presenter through its HourlyPresenter interface. getInstance takes a
 * HourlyPresenterImpl from the provider, passes it to UiModule.providePresenter and returns the
 * result after Preconditions.checkNotNull.
 */
package lorrivan;

import com.core.imosys.ui.hourly.HourlyPresenter;
import com.core.imosys.ui.hourly.HourlyPresenterImpl;
import com.core.imosys.ui.hourly.HourlyView;

public final class HourlyFactory implements Factory {
  private final UiModule module;
  private final InstanceProvider<HourlyPresenterImpl<HourlyView>> provider;

  public HourlyFactory(
      UiModule module, InstanceProvider<HourlyPresenterImpl<HourlyView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<HourlyPresenter<HourlyView>> create(
      UiModule module, InstanceProvider<HourlyPresenterImpl<HourlyView>> provider) {
    return new HourlyFactory(module, provider);
  }

  /**
   * Nothing is cached here, so each call asks the provider again; whether two calls share a
   * presenter depends on that provider.
   */
  public HourlyPresenter<HourlyView> getInstance() {
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
