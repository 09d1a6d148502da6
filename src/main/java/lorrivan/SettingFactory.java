/*
 * Supplies the settings screen presenter through its SettingPresenter interface. getInstance takes
 * a SettingPresenterImpl from the provider, passes it to UiModule.providePresenter and returns the
 * result after Preconditions.checkNotNull.
 */
package lorrivan;

import com.core.imosys.ui.setting.SettingPresenter;
import com.core.imosys.ui.setting.SettingPresenterImpl;
import com.core.imosys.ui.setting.SettingView;

public final class SettingFactory implements Factory {
  private final UiModule module;
  private final InstanceProvider<SettingPresenterImpl<SettingView>> provider;

  public SettingFactory(
      UiModule module, InstanceProvider<SettingPresenterImpl<SettingView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<SettingPresenter<SettingView>> create(
      UiModule module, InstanceProvider<SettingPresenterImpl<SettingView>> provider) {
    return new SettingFactory(module, provider);
  }

  /**
   * Nothing is cached here, so each call asks the provider again; whether two calls share a
   * presenter depends on that provider.
   */
  public SettingPresenter<SettingView> getInstance() {
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
