/*
 * Wraps one of three cancellation reactions behind one handler, with mode choosing how the stored
 * object is cast and used: 0 cancels a scheduled future without interrupting it, 1 passes the
 * cause to a user callback, and any other value disposes a handle.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class CancelHandlerWrapper implements CancelHandler {

    public final int mode;
    public final Object handler;

    public  CancelHandlerWrapper(Object handler, int mode)  {
        this.mode = mode;
        this.handler = handler;
    }

  @Override
    public final void onCancelled(Throwable cause) {
        int mode = this.mode;
        Object handler = this.handler;
        // Mode and handler type must agree, because a mismatched pair fails its cast with a
        // ClassCastException only when cancellation fires.
        switch (mode) {
            case 0:
                ScheduledFuture future = (ScheduledFuture) handler;
                future.cancel(false);
                return;
            case 1:
                ((Callback) handler).invoke(cause);
                return;
            default:
                DisposableHandle disposable = (DisposableHandle) handler;
                disposable.dispose();
                return;
        }
    }

  @Override
    public final String toString() {
        int mode = this.mode;
        Object handler = this.handler;
        switch (mode) {
            case 0:
                ScheduledFuture future = (ScheduledFuture) handler;
                return "CancelFutureOnCancel[" + future + "]";
            case 1:
                Callback handler2 = (Callback) handler;
                // The hex identity comes from this wrapper, while the simple class name comes from
                // the wrapped callback.
                String id = Hashing.hexAddress(this);
                return "CancelHandler.UserSupplied[" + handler2.getClass().getSimpleName() + "@" + id + "]";
            default:
                DisposableHandle disposable = (DisposableHandle) handler;
                return "DisposeOnCancel[" + disposable + "]";
        }
    }
}
