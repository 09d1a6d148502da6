/*
 * Supplies the SettingsStore by taking a RealmWeatherStore from its provider and passing it to
 * AppModule.provideSettingsStore, which returns that same store under the interface type.
 */
package lorrivan;

public final class SettingsStoreFactory implements Factory {
  private final AppModule module;
  private final InstanceProvider<RealmWeatherStore> provider;

  public SettingsStoreFactory(
      AppModule module, InstanceProvider<RealmWeatherStore> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<SettingsStore> create(
      AppModule module, InstanceProvider<RealmWeatherStore> provider) {
    return new SettingsStoreFactory(module, provider);
  }

  /**
   * Calls provider.get() on every call and keeps nothing, so all callers share one store only if
   * the provider hands out one.
   */
  public SettingsStore getInstance() {
    return Preconditions.checkNotNull(
        module.provideSettingsStore(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
