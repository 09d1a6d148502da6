/*
 * Exposes AppModule's Application as a Context. Because provideContext returns the stored field,
 * every call yields the same object that ApplicationFactory returns, here typed as Context.
 */
package lorrivan;

import android.content.Context;

public final class ContextFactory implements Factory {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Context> create(AppModule module) {
    return new ContextFactory(module);
  }

  public Context getInstance() {
    return Preconditions.checkNotNull(
        module.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
