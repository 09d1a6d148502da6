/*
 * Exposes the SchedulerProvider made by UiModule.schedulerProvider, through either the typed
 * getInstance or the untyped get.
 */
package lorrivan;

/**
 * Each getInstance call goes straight to module.schedulerProvider, and nothing is cached
 * here.
 */
public final class SchedulerProviderFactory implements Factory {
  private final UiModule module;

  public SchedulerProviderFactory(UiModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<SchedulerProvider> create(UiModule module) {
    return new SchedulerProviderFactory(module);
  }

  /**
   * The module's result passes through Preconditions.checkNotNull before it reaches the caller;
   * get() below returns the same object typed as Object.
   */
  public SchedulerProvider getInstance() {
    return Preconditions.checkNotNull(
        module.schedulerProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
