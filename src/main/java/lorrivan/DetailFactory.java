/*
 * Supplies the detail screen presenter through its DetailPresenter interface. getInstance takes a
 * DetailPresenterImpl from the provider, passes it to UiModule.providePresenter and returns the
 * result after Preconditions.checkNotNull.
 */
package lorrivan;

import com.core.imosys.ui.detail.DetailPresenter;
import com.core.imosys.ui.detail.DetailPresenterImpl;
import com.core.imosys.ui.detail.DetailView;

public final class DetailFactory implements Factory {
  private final UiModule module;
  private final InstanceProvider<DetailPresenterImpl<DetailView>> provider;

  public DetailFactory(
      UiModule module, InstanceProvider<DetailPresenterImpl<DetailView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<DetailPresenter<DetailView>> create(
      UiModule module, InstanceProvider<DetailPresenterImpl<DetailView>> provider) {
    return new DetailFactory(module, provider);
  }

  /**
   * Nothing is stored in this class, so each call asks the provider again; whether two calls share
   * a presenter depends on that provider.
   */
  public DetailPresenter<DetailView> getInstance() {
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
