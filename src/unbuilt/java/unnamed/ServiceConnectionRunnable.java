/*
 * Completes a service connection for a ScreenTracker on behalf of its ServiceConnectionHandler.
 * Under the handler's lock, both modes clear the connecting flag. If the tracker is not yet
 * connected, they also log the connection, store the service, process pending work and schedule
 * the idle check. Mode 0 logs at info level. Any other mode logs at debug level and then, outside
 * the lock, shuts down and drops the tracker's executor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ServiceConnectionRunnable implements Runnable {
    public final int mode;
    public final ScreenService binder;
    public final ServiceConnectionHandler owner;

    public ServiceConnectionRunnable(ServiceConnectionHandler proxy, ScreenService service, int mode) {
        this.mode = mode;
        this.binder = service;
        this.owner = proxy;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ServiceConnectionHandler proxy = this.owner;
                // Locking on the handler makes the flag reset, the connection check and the
                // service assignment one step relative to any other block synchronized on the same
                // handler.
                synchronized (proxy) {
                    proxy.connecting = false;
                    ScreenTracker tracker = proxy.tracker;
                    // When the tracker already reports a connection, the new binder is ignored and
                    // only the connecting flag is cleared.
                    if (!tracker.isConnected()) {
                        ServiceLogger log = ((MeasurementCore) tracker.owner)
                                .logger;
                        MeasurementCore.ensureInitialized(log);
                        log.infoLog.log("Connected to service");
                        ScreenService service = this.binder;
                        tracker.checkThread();
                        tracker.service = service;
                        tracker.processPending();
                        tracker.scheduleIdleCheck();
                    }
                }
                return;
            default:
                ServiceConnectionHandler proxy2 = this.owner;
                synchronized (proxy2) {
                    proxy2.connecting = false;
                    ScreenTracker tracker2 = proxy2.tracker;
                    if (!tracker2.isConnected()) {
                        ServiceLogger log2 = ((MeasurementCore) tracker2.owner)
                                .logger;
                        MeasurementCore.ensureInitialized(log2);
                        log2.debugLog.log("Connected to remote service");
                        ScreenService service2 = this.binder;
                        tracker2.checkThread();
                        tracker2.service = service2;
                        tracker2.processPending();
                        tracker2.scheduleIdleCheck();
                    }
                }
                ScreenTracker tracker3 = this.owner.tracker;
                ExecutorService executorService = tracker3.executor;
                // shutdownNow interrupts running tasks and discards queued ones, and nulling the
                // field means a later run skips this step.
                if (executorService != null) {
                    executorService.shutdownNow();
                    tracker3.executor = null;
                }
                return;
        }
    }
}
