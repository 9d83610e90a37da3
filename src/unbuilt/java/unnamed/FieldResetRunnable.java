/*
 * Runnable that acts on a PendingValueHolder: mode 0 promotes pending into current, and any other
 * mode clears pending to null.
 */
package unnamed;

import java.util.Objects;

public final class FieldResetRunnable implements Runnable {
    public final int mode;
    public final PendingValueHolder target;

    public FieldResetRunnable(PendingValueHolder target, int mode) {
        this.mode = mode;
        // A null target fails here with a NullPointerException rather than later in run.
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        PendingValueHolder target = this.target;
        switch (mode) {
            case 0:
                target.current = target.pending;
                break;
            default:
                target.pending = null;
                break;
        }
    }
}
