/*
 * Supplies an ApiHelper by taking a Retrofit from the injected provider and handing it to
 * AppModule.provideApiHelper. Nothing is cached, so every call repeats both steps.
 */
package lorrivan;

import com.core.imosys.data.network.ApiHelper;

import retrofit2.Retrofit;

public final class ApiHelperFactory implements Factory {
  private final AppModule module;
  private final InstanceProvider<Retrofit> provider;

  public ApiHelperFactory(AppModule module, InstanceProvider<Retrofit> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<ApiHelper> create(AppModule module, InstanceProvider<Retrofit> provider) {
    return new ApiHelperFactory(module, provider);
  }

  /**
   * Calls provider.get() on every call, then passes the module's result through
   * Preconditions.checkNotNull before returning it.
   */
  public ApiHelper getInstance() {
    return Preconditions.checkNotNull(
        module.provideApiHelper(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
