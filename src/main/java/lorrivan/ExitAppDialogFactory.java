/*
 * Supplies the exit dialog presenter through its ExitAppPresenter interface. getInstance takes an
 * ExitAppPresenterImpl from its provider, hands it to UiModule.providePresenter and returns the
 * result after Preconditions.checkNotNull.
 */
package lorrivan;

import com.core.imosys.ui.dialog.exitapp.ExitAppPresenter;
import com.core.imosys.ui.dialog.exitapp.ExitAppPresenterImpl;
import com.core.imosys.ui.dialog.exitapp.ExitAppView;

public final class ExitAppDialogFactory implements Factory {
  private final UiModule module;
  private final InstanceProvider<ExitAppPresenterImpl<ExitAppView>> provider;

  public ExitAppDialogFactory(
      UiModule module,
      InstanceProvider<ExitAppPresenterImpl<ExitAppView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<ExitAppPresenter<ExitAppView>> create(
      UiModule module, InstanceProvider<ExitAppPresenterImpl<ExitAppView>> provider) {
    return new ExitAppDialogFactory(module, provider);
  }

  /**
   * Nothing is cached here: every call runs provider.get() and the module method again, so whether
   * callers share one presenter is up to the provider.
   */
  public ExitAppPresenter<ExitAppView> getInstance() {
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
