/*
 * Supplies the main screen presenter through its MainPresenter interface. getInstance takes a
 * MainPresenterImpl from the provider, passes it to UiModule.providePresenter and returns the
 * result after Preconditions.checkNotNull.
 */
package lorrivan;

import com.core.imosys.ui.main.MainPresenter;
import com.core.imosys.ui.main.MainPresenterImpl;
import com.core.imosys.ui.main.MainView;

public final class MainFactory implements Factory {
  private final UiModule module;
  private final InstanceProvider<MainPresenterImpl<MainView>> provider;

  public MainFactory(
      UiModule module, InstanceProvider<MainPresenterImpl<MainView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<MainPresenter<MainView>> create(
      UiModule module, InstanceProvider<MainPresenterImpl<MainView>> provider) {
    return new MainFactory(module, provider);
  }

  /**
   * Nothing is cached, so each call asks the provider again; whether two calls share a presenter
   * depends on that provider.
   */
  public MainPresenter<MainView> getInstance() {
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
