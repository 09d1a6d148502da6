/*
 * Returns the fixed app name string from AppModule.provideAppName after a
 * Preconditions.checkNotNull check; get() forwards to getInstance, so untyped callers see the same
 * value.
 */
package lorrivan;

public final class AppNameFactory implements Factory {
  private final AppModule module;

  public AppNameFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<String> create(AppModule module) {
    return new AppNameFactory(module);
  }

  public String getInstance() {
    return Preconditions.checkNotNull(
        module.provideAppName(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
