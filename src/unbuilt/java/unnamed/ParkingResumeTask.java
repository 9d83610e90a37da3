/*
 * Resumable task bound to one owner thread, which it wakes by unparking.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class ParkingResumeTask extends ResumableTask {
    public final Thread ownerThread;
    public final TaskLoop loop;

    public ParkingResumeTask(ParentState parentState, Thread thread, TaskLoop loop) {
        super(parentState, true);
        this.ownerThread = thread;
        this.loop = loop;
    }

    @Override // unnamed.ResumableTask
    public final void wakeWaiter(Object state) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.ownerThread;
        // A thread waking itself has nothing to unpark, so calls made on the owner thread return
        // early; calls from other threads unpark the owner.
        if (Checks.equal(currentThread, thread)) {
            return;
        }
        LockSupport.unpark(thread);
    }
}
