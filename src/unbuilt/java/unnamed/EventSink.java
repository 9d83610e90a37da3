/*
 * Contract for creating Events and for accepting pending continuations, each with a long argument.
 */
package unnamed;

public interface EventSink {
    Event create(long j, Source source, Options options);

    void accept(long j, PendingContinuation pendingContinuation);
}
