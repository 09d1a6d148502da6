/*
 * MembersInjectors.noOp gives an implementation that only checks for null.
 */
package lorrivan;

/**
 * Sets the injectable fields of an instance that the graph did not construct itself.
 */
public interface Injector<T> {
    void injectMembers(T instance);
}
