package lorrivan;

/**
 * A provider that builds its value from a module method or a constructor.
 */
public interface Factory<T> extends InstanceProvider<T> {
}
