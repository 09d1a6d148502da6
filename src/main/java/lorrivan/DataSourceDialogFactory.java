/*
 * Supplies the data source dialog presenter as a DataSourceMvpPresenter. getInstance gets a
 * DataSourcePresenter from its provider, runs it through UiModule.providePresenter and returns the
 * result after Preconditions.checkNotNull.
 */
package lorrivan;

import com.core.imosys.ui.dialog.datasource.DataSourceMvpPresenter;
import com.core.imosys.ui.dialog.datasource.DataSourceMvpView;
import com.core.imosys.ui.dialog.datasource.DataSourcePresenter;

public final class DataSourceDialogFactory implements Factory {
  private final UiModule module;
  private final InstanceProvider<DataSourcePresenter<DataSourceMvpView>> provider;

  public DataSourceDialogFactory(
      UiModule module,
      InstanceProvider<DataSourcePresenter<DataSourceMvpView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<DataSourceMvpPresenter<DataSourceMvpView>> create(
      UiModule module, InstanceProvider<DataSourcePresenter<DataSourceMvpView>> provider) {
    return new DataSourceDialogFactory(module, provider);
  }

  /**
   * Keeps no instance between calls: every call runs provider.get() and the module method again,
   * so sharing one presenter depends on that provider.
   */
  public DataSourceMvpPresenter<DataSourceMvpView> getInstance() {
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
