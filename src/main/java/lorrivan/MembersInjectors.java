/*
 * noOp returns an injector that sets nothing and only throws NullPointerException for a null
 * instance.
 */
package lorrivan;

/**
 * Injectors for types whose dependencies all come through their constructors.
 */
public final class MembersInjectors {
    private MembersInjectors() {
    }

    public static <T> Injector<T> noOp() {
        return instance -> Preconditions.checkNotNull(instance);
    }
}
