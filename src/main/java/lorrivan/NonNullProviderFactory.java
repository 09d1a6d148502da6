/*
 * Factory that supplies the Gson from AppModule.provideGson on each get call, failing with the
 * given message when the module returns null.
 */
package lorrivan;

import com.google.gson.Gson;

public final class NonNullProviderFactory implements Factory<Gson> {
  private final AppModule module;

  public NonNullProviderFactory(AppModule module) {
    // The assert only runs with assertions enabled; otherwise a null module surfaces at get.
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(AppModule module) {
    return new NonNullProviderFactory(module);
  }
}
