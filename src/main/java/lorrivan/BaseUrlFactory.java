/*
 * Returns the constant base URL string from AppModule.provideBaseUrl after a
 * Preconditions.checkNotNull check; get() forwards to getInstance, so untyped callers see the same
 * value.
 */
package lorrivan;

public final class BaseUrlFactory implements Factory {
  private final AppModule module;

  public BaseUrlFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<String> create(AppModule module) {
    return new BaseUrlFactory(module);
  }

  public String getInstance() {
    return Preconditions.checkNotNull(
        module.provideBaseUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
