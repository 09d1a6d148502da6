/*
 * Factory that obtains an OkHttpClient from AppModule.provideOkHttpClient on each get call and
 * rejects a null result through Preconditions.checkNotNull.
 */
package lorrivan;

import okhttp3.OkHttpClient;

public final class OkHttpClientProviderFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public OkHttpClientProviderFactory(AppModule module) {
    // The assert only runs with assertions enabled, so without them a null module is caught only
    // when get dereferences it.
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(AppModule module) {
    return new OkHttpClientProviderFactory(module);
  }
}
