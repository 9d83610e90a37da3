/*
 * Cancellation handler that disposes a fixed array of handles, one after another in array order.
 */
package unnamed;

public final class DisposeHandlersOnCancel implements CancelHandler {
    public final HandleEntry[] handles;

    public DisposeHandlersOnCancel(HandleEntry[] handles) {
        this.handles = handles;
    }

    public final void disposeAll() {
        for (HandleEntry handleEntry : this.handles) {
            Disposable disposable = handleEntry.handle;
            // A null handle raises the null-parameter error and ends the loop, so the handles
            // after it are not disposed.
            if (disposable == null) {
                Checks.throwNullParameter("handle");
                throw null;
            }
            disposable.dispose();
        }
    }

    @Override // unnamed.CancelHandler
    public final void onCancel(Throwable cause) {
        disposeAll();
    }

    @Override
    public final String toString() {
        return "DisposeHandlersOnCancel[" + this.handles + "]";
    }
}
