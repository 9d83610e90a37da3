/*
 * Abstract clock that gives elapsed and current time in milliseconds and uptime in nanoseconds.
 */
package unnamed;

public abstract class TimeSource {
    public abstract long getElapsedMillis();

    public abstract long getCurrentMillis();

    public abstract long getUptimeNanos();
}
