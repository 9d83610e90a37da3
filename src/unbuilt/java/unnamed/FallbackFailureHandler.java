/*
 * Completion handler that, on error, moves a finishing job on to the next child after callback,
 * and finalizes the job's state when no child can be waited on.
 */
package unnamed;

public final class FallbackFailureHandler extends CompletionHandler {
	public final Job manager;
	public final FinishingState request;
	public final ChildNode callback;
	public final Object tag;

	public FallbackFailureHandler(Job manager, FinishingState request, ChildNode callback, Object tag) {
		this.manager = manager;
		this.request = request;
		this.callback = callback;
		this.tag = tag;
	}

	@Override
	public final boolean canRetry() {
		// Always reports that this handler cannot retry.
		return false;
	}

	@Override
	public final void handleError(Throwable t) {
		Job job = this.manager;
		ChildNode callback = this.callback;
		ChildNode fallback = Job.nextChild(callback);
		FinishingState request = this.request;
		Object tag = this.tag;
		
		// Wait for the next child; if none is left, close the list and look once more before finishing
		if (fallback == null || !job.tryWaitForChild(request, fallback, tag)) {
			// The close uses marker code 2; looking again after it catches a child attached
			// between the first lookup and the close.
			request.list.close(new CloseMarker(2), 2);
			ChildNode retry = Job.nextChild(callback);
			if (retry == null || !job.tryWaitForChild(request, retry, tag)) {
				// Finalization runs only when neither lookup yields a child to wait on; a
				// successful wait on either attempt skips it.
				job.afterCompletion(job.finalizeState(request, tag));
				return;
			}
		}
	}
}
