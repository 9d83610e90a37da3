/*
 * Throws an IllegalStateException carrying the given message, so a call to the helper never
 * returns normally.
 */
package unnamed;

public final class CrashReportHandler {
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
