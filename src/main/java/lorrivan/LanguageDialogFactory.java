/*
 * Supplies the language dialog presenter through its LanguagePresenter interface. getInstance gets
 * a LanguagePresenterImpl from its provider, runs it through UiModule.providePresenter and returns
 * the result after Preconditions.checkNotNull.
 */
package lorrivan;

import com.core.imosys.ui.dialog.language.LanguagePresenter;
import com.core.imosys.ui.dialog.language.LanguagePresenterImpl;
import com.core.imosys.ui.dialog.language.LanguageView;

public final class LanguageDialogFactory implements Factory {
  private final UiModule module;
  private final InstanceProvider<LanguagePresenterImpl<LanguageView>> provider;

  public LanguageDialogFactory(
      UiModule module,
      InstanceProvider<LanguagePresenterImpl<LanguageView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<LanguagePresenter<LanguageView>> create(
      UiModule module, InstanceProvider<LanguagePresenterImpl<LanguageView>> provider) {
    return new LanguageDialogFactory(module, provider);
  }

  /**
   * This class keeps no instance: every call runs provider.get() and the module method again, so
   * whether callers share one presenter is up to the provider.
   */
  public LanguagePresenter<LanguageView> getInstance() {
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
