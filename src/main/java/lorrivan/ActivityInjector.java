/*
 * Uninstantiable holder of a static hook whose body is empty, so calling it has no effect.
 */
package lorrivan;

/**
 * Called by BaseActivity once its UI component exists. Each screen injects itself through
 * getComponent().inject(this), so there is nothing to do here.
 */
final class ActivityInjector {
    private ActivityInjector() {
    }

    static void inject(BaseActivity activity) {
    }
}
