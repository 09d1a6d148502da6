/*
 * SingletonProvider wraps one of these so that its value is built once.
 */
package lorrivan;

/**
 * Hands out an instance of T on each call; the graph's bindings are providers of this type.
 */
public interface InstanceProvider<T> {
    T get();
}
