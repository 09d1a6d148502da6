/*
 * Double-checked locking: the volatile field lets later calls read the built value without a lock,
 * and the synchronized re-check lets only one thread run the delegate.
 */
package lorrivan;

/**
 * Wraps a provider so that its value is built once, on the first get(), and shared after that.
 */
public final class SingletonProvider<T> implements InstanceProvider<T> {
    private final InstanceProvider<T> delegate;
    private volatile T instance;

    private SingletonProvider(InstanceProvider<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> InstanceProvider<T> of(InstanceProvider<T> delegate) {
        Preconditions.checkNotNull(delegate);
        // Wrapping an existing SingletonProvider returns it as is, so wrapping twice never adds a
        // second cache.
        return delegate instanceof SingletonProvider ? delegate : new SingletonProvider<>(delegate);
    }

    @Override
    public T get() {
        T result = instance;
        // A delegate that returns null is called again on the next get, since null means not built
        // yet.
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = delegate.get();
                    instance = result;
                }
            }
        }
        return result;
    }
}
