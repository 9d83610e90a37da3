/*
 * Single-method interface that maps one stack trace array to another.
 */
package unnamed;

public interface StackTraceFilter {
    public StackTraceElement[] filter(StackTraceElement[] trace);
}
