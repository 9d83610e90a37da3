/*
 * Ties one request to its scheduler so that cancelling hands the request back to that scheduler,
 * and prints as the label plus a cancel suffix.
 */
package unnamed;

public final class CancelAction implements Cancellable {
    public final Scheduler scheduler;

    public final Label label;

    public final Request2 request;

    public CancelAction(Scheduler scheduler, Request2 request, Label label) {
        this.scheduler = scheduler;
        this.label = label;
        this.request = request;
    }

    @Override
    public final void cancel() {
        this.scheduler.cancel(this.request);
    }

    @Override
    public final String toString() {
        return this.label + ":CANCEL";
    }
}
