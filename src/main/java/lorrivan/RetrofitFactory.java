/*
 * Assembles a Retrofit by fetching a Gson, an OkHttpClient and a base URL string from three
 * providers and passing them to AppModule.provideRetrofit, then checks the result with
 * Preconditions.checkNotNull.
 */
package lorrivan;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory {
  private final AppModule module;
  private final InstanceProvider<Gson> gsonProvider;
  private final InstanceProvider<OkHttpClient> clientProvider;
  private final InstanceProvider<String> baseUrlProvider;

  public RetrofitFactory(AppModule module, InstanceProvider<Gson> gsonProvider,
      InstanceProvider<OkHttpClient> clientProvider,
      InstanceProvider<String> baseUrlProvider) {
    // Each assert runs only when the JVM has assertions enabled; without them a null provider is
    // stored and first fails as a NullPointerException inside getInstance.
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
  }

  public static Factory<Retrofit> create(AppModule module, InstanceProvider<Gson> gsonProvider,
      InstanceProvider<OkHttpClient> clientProvider,
      InstanceProvider<String> baseUrlProvider) {
    return new RetrofitFactory(module, gsonProvider, clientProvider, baseUrlProvider);
  }

  /**
   * Java evaluates the three get() calls left to right (Gson, then client, then URL) on every
   * call, and the module builds a new Retrofit each time.
   */
  public Retrofit getInstance() {
    return Preconditions.checkNotNull(
        module.provideRetrofit(gsonProvider.get(), clientProvider.get(), baseUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
