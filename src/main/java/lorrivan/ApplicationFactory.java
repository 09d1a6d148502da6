/*
 * Hands out the Application held by AppModule after a Preconditions.checkNotNull check. Because
 * provideApplication only returns the stored field, every getInstance call gives back that same
 * object.
 */
package lorrivan;

import android.app.Application;

public final class ApplicationFactory implements Factory {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Application> create(AppModule module) {
    return new ApplicationFactory(module);
  }

  public Application getInstance() {
    return Preconditions.checkNotNull(
        module.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
