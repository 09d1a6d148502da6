/*
 * Runs the injector before returning, so a caller gets the instance only after its members are
 * set.
 */
package lorrivan;

/**
 * Runs an injector on a freshly built instance and hands the same instance back.
 */
public final class InjectionHelper {
    private InjectionHelper() {
    }

    public static <T> T injectMembers(Injector<T> injector, T instance) {
        injector.injectMembers(instance);
        return instance;
    }
}
