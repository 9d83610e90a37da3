/*
 * Mutable builder state for a log event; the boxed fields stay null until set.
 */
package unnamed;

public final class LogEventBuilder extends LogEvent.Builder {
    public Integer code;
    public EventContext context;
    public Long durationMs;
    public Long eventTimeMs;
    public String name;
    public byte[] payload;
    public Long sessionId;
    public EventSource source;
    public EventMetadata metadata;
}
