/*
 * Supplies the demo fragment presenter through its DemoPresenter interface. getInstance takes a
 * DemoPresenterImpl from the provider, passes it to UiModule.providePresenter and returns the
 * result after Preconditions.checkNotNull.
 */
package lorrivan;

import com.core.imosys.ui.fragement_demo.DemoPresenter;
import com.core.imosys.ui.fragement_demo.DemoPresenterImpl;
import com.core.imosys.ui.fragement_demo.DemoView;

public final class FragmentDemoFactory implements Factory {
  private final UiModule module;
  private final InstanceProvider<DemoPresenterImpl<DemoView>> provider;

  public FragmentDemoFactory(
      UiModule module, InstanceProvider<DemoPresenterImpl<DemoView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<DemoPresenter<DemoView>> create(
      UiModule module, InstanceProvider<DemoPresenterImpl<DemoView>> provider) {
    return new FragmentDemoFactory(module, provider);
  }

  /**
   * Nothing is cached here, so each call asks the provider again; whether two calls give the same
   * presenter depends on that provider.
   */
  public DemoPresenter<DemoView> getInstance() {
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
