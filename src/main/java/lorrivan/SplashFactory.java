/*
 * Supplies the splash screen presenter through its SplashPresenter interface. getInstance takes a
 * SplashPresenterImpl from the provider, passes it to UiModule.providePresenter and returns the
 * result after Preconditions.checkNotNull.
 */
package lorrivan;

import com.core.imosys.ui.splash.SplashPresenter;
import com.core.imosys.ui.splash.SplashPresenterImpl;
import com.core.imosys.ui.splash.SplashView;

public final class SplashFactory implements Factory {
  private final UiModule module;
  private final InstanceProvider<SplashPresenterImpl<SplashView>> provider;

  public SplashFactory(
      UiModule module, InstanceProvider<SplashPresenterImpl<SplashView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<SplashPresenter<SplashView>> create(
      UiModule module, InstanceProvider<SplashPresenterImpl<SplashView>> provider) {
    return new SplashFactory(module, provider);
  }

  /**
   * Nothing is cached here, so each call asks the provider again; whether two calls share a
   * presenter depends on that provider.
   */
  public SplashPresenter<SplashView> getInstance() {
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
