/*
 * Supplies the PreferencesStore by getting an AppPreferences from its provider and passing it to
 * AppModule.provideConfigStore, which returns that object unchanged under the interface type.
 */
package lorrivan;

public final class ConfigStoreFactory implements Factory {
  private final AppModule module;
  private final InstanceProvider<AppPreferences> provider;

  public ConfigStoreFactory(AppModule module, InstanceProvider<AppPreferences> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<PreferencesStore> create(AppModule module, InstanceProvider<AppPreferences> provider) {
    return new ConfigStoreFactory(module, provider);
  }

  /**
   * Whether callers share one store depends on the provider: this class calls provider.get() anew
   * on every call and keeps nothing.
   */
  public PreferencesStore getInstance() {
    return Preconditions.checkNotNull(
        module.provideConfigStore(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
