/*
 * A future that, when run, cancels itself with a TimeoutException naming its timeout; describe
 * appends the same value, e.g. "(timeMillis=500)".
 */
package unnamed;

public final
class TimeoutFuture extends BaseFuture implements Runnable
{
	public final long timeoutMillis;
	public TimeoutFuture(long timeoutMillis, ContinuationImpl uCont)
	{
		super(uCont, uCont.getContext());
		this.timeoutMillis = timeoutMillis;
	}
	@Override
	public String describe() {
		return super.describe() + "(timeMillis=" + timeoutMillis + ")";
	}
	@Override
	public void run() {
		Futures.delayOf(context);
		String message = "Timed out waiting for " + timeoutMillis + " ms";
		cancelWith(new TimeoutException(message, this));
	}
}
