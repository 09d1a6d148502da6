/*
 * Supplies the daily dialog presenter through its DailyMvpPresenter interface. getInstance asks
 * the provider for a DailyPresenter, hands it to UiModule.providePresenter and returns the result
 * after Preconditions.checkNotNull.
 */
package lorrivan;

import com.core.imosys.ui.dialog.daily.DailyPresenter;
import com.core.imosys.ui.dialog.daily.DailyMvpPresenter;
import com.core.imosys.ui.dialog.daily.DailyMvpView;

public final class DailyDialogFactory implements Factory {
  private final UiModule module;
  private final InstanceProvider<DailyPresenter<DailyMvpView>> provider;

  public DailyDialogFactory(
      UiModule module, InstanceProvider<DailyPresenter<DailyMvpView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<DailyMvpPresenter<DailyMvpView>> create(
      UiModule module, InstanceProvider<DailyPresenter<DailyMvpView>> provider) {
    return new DailyDialogFactory(module, provider);
  }

  /**
   * DailyPresenter here comes from the dialog.daily package, not the ui.daily one used by
   * DailyScreenFactory. The provider is asked again on every call.
   */
  public DailyMvpPresenter<DailyMvpView> getInstance() {
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
