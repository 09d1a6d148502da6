/*
 * checkNotNull returns its argument so it can wrap an expression. On null it throws
 * NullPointerException, with the message when one is given.
 */
package lorrivan;

/**
 * Null checks of the injection graph: a missing binding fails at once.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
