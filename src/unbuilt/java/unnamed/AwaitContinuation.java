/*
 * Continuation used while awaiting a Job, which chooses the exception to resume with on
 * cancellation from that job's current state.
 */
package unnamed;

public final class AwaitContinuation extends ContinuationBase {
    public final Job job;

    public AwaitContinuation(Continuation2 uCont, Job job) {
        super(1, uCont);
        this.job = job;
    }

    @Override
    public final Throwable getCancellationCause(Job job) {
        Job obj = this.job;
        Object state = Job.STATE.get(obj);
        if (state instanceof Failure) {
            Throwable cause = ((Failure) state).rootCause();
            if (cause != null) {
                return cause;
            }
        }
        if (state instanceof Result) {
            return ((Result) state).exception;
        }
        return job.getCancellationException();
    }

    @Override
    public final String nameString() {
        return "AwaitContinuation";
    }
}
