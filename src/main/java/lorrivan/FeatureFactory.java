/*
 * Supplies the feature screen presenter through its FeaturePresenter interface. getInstance asks
 * the provider for a FeaturePresenterImpl, passes it to UiModule.providePresenter and returns the
 * result after Preconditions.checkNotNull.
 */
package lorrivan;

import com.core.imosys.ui.feature.FeaturePresenter;
import com.core.imosys.ui.feature.FeaturePresenterImpl;
import com.core.imosys.ui.feature.FeatureView;

public final class FeatureFactory implements Factory {
  private final UiModule module;
  private final InstanceProvider<FeaturePresenterImpl<FeatureView>> provider;

  public FeatureFactory(
      UiModule module, InstanceProvider<FeaturePresenterImpl<FeatureView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<FeaturePresenter<FeatureView>> create(
      UiModule module, InstanceProvider<FeaturePresenterImpl<FeatureView>> provider) {
    return new FeatureFactory(module, provider);
  }

  /**
   * This class keeps nothing between calls, so each call goes back to the provider; whether two
   * calls share a presenter depends on that provider.
   */
  public FeaturePresenter<FeatureView> getInstance() {
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
