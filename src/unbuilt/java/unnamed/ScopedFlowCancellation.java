/*
 * Stackless CancellationException with a fixed message about a cancelled child of a scoped flow.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ScopedFlowCancellation extends CancellationException {
    public ScopedFlowCancellation() {
        super("Child of the scoped flow was cancelled");
    }

    @Override
    public final Throwable fillInStackTrace() {
        // It sets an empty trace instead of calling super, so the call stack is never captured.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
