/*
 * Supplies the GeocoderApi by taking a Repository from its provider and passing it to
 * AppModule.provideRouter, which returns that same Repository under the GeocoderApi type.
 */
package lorrivan;

public final class GeocoderApiFactory implements Factory {
  private final AppModule module;
  private final InstanceProvider<Repository> provider;

  public GeocoderApiFactory(
      AppModule module, InstanceProvider<Repository> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<GeocoderApi> create(
      AppModule module, InstanceProvider<Repository> provider) {
    return new GeocoderApiFactory(module, provider);
  }

  /**
   * Runs provider.get() on each call and stores nothing, so callers share one object only if the
   * provider does.
   */
  public GeocoderApi getInstance() {
    return Preconditions.checkNotNull(
        module.provideRouter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
