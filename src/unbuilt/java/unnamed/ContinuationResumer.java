/*
 * Callback that ignores its argument and resumes the held continuation with the unit value.
 */
package unnamed;

public final class ContinuationResumer implements ContinuationFunction {
    public final CancellableContinuation continuation;

    public ContinuationResumer(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        CancellableContinuation cancellableContinuation = this.continuation;
        UnitValue unit = UnitValue.INSTANCE;
        // The same unit instance is also returned to the caller.
        cancellableContinuation.resumeWith(unit);
        return unit;
    }
}
