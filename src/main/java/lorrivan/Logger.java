/*
 * Accepts messages at five log levels, but every method body is empty, so each call returns
 * without doing anything.
 */
package lorrivan;

public class Logger {

    private static String errorLabel = "ERROR";

    public static void logVerbose(String msg) {
    }

    public static void logDebug(String msg) {
    }

    public static void logInfo(String msg) {
    }

    public static void logWarning(String msg) {
    }

    public static void logError(String msg) {
    }

}
