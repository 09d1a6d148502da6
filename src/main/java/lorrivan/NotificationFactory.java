/*
 * Supplies the notification screen presenter through its NotificationPresenter interface.
 * getInstance gets a NotificationPresenterImpl from its provider, passes it to
 * UiModule.providePresenter and returns the result after Preconditions.checkNotNull.
 */
package lorrivan;

import com.core.imosys.ui.notification.NotificationPresenter;
import com.core.imosys.ui.notification.NotificationPresenterImpl;
import com.core.imosys.ui.notification.NotificationView;

public final class NotificationFactory implements Factory {
  private final UiModule module;
  private final InstanceProvider<NotificationPresenterImpl<NotificationView>> provider;

  public NotificationFactory(
      UiModule module,
      InstanceProvider<NotificationPresenterImpl<NotificationView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<NotificationPresenter<NotificationView>> create(
      UiModule module, InstanceProvider<NotificationPresenterImpl<NotificationView>> provider) {
    return new NotificationFactory(module, provider);
  }

  /**
   * This class stores nothing between calls: every call runs provider.get() and the module method
   * again, so whether callers share one presenter is decided by the provider.
   */
  public NotificationPresenter<NotificationView> getInstance() {
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
