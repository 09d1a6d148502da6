/*
 * Supplies the update dialog presenter through its UpdatePresenter interface. getInstance takes an
 * UpdatePresenterImpl from its provider, hands it to UiModule.providePresenter and returns the
 * result after Preconditions.checkNotNull.
 */
package lorrivan;

import com.core.imosys.ui.dialog.update.UpdatePresenter;
import com.core.imosys.ui.dialog.update.UpdatePresenterImpl;
import com.core.imosys.ui.dialog.update.UpdateView;

public final class UpdateDialogFactory implements Factory {
  private final UiModule module;
  private final InstanceProvider<UpdatePresenterImpl<UpdateView>> provider;

  public UpdateDialogFactory(
      UiModule module,
      InstanceProvider<UpdatePresenterImpl<UpdateView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<UpdatePresenter<UpdateView>> create(
      UiModule module, InstanceProvider<UpdatePresenterImpl<UpdateView>> provider) {
    return new UpdateDialogFactory(module, provider);
  }

  /**
   * Nothing is stored here: every call runs provider.get() and the module method again, so whether
   * callers share one presenter depends on the provider.
   */
  public UpdatePresenter<UpdateView> getInstance() {
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
