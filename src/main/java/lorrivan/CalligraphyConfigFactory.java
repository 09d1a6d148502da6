/*
 * Builds a new CalligraphyConfig on every getInstance call through
 * AppModule.provideCalligraphyConfig, so two calls give two distinct config objects; get()
 * forwards to getInstance.
 */
package lorrivan;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public final class CalligraphyConfigFactory implements Factory {
  private final AppModule module;

  public CalligraphyConfigFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<CalligraphyConfig> create(AppModule module) {
    return new CalligraphyConfigFactory(module);
  }

  public CalligraphyConfig getInstance() {
    return Preconditions.checkNotNull(
        module.provideCalligraphyConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInstance();
  }
}
