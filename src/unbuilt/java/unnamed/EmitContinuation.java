/*
 * Holds the suspended state of a collector's emit call; resuming stores the incoming value and
 * calls emit again with this same frame.
 */
package unnamed;

public final class EmitContinuation extends ContinuationImpl {
    public ValueCollector savedCollector;
    public Object result;
    public Object input;
    public int state;
    public final ValueCollector flowOwner;

    public EmitContinuation(ValueCollector owner, Continuation2 frame) {
        super(frame);
        this.flowOwner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets the sign bit on the state so that emit can tell this frame has been resumed.
        this.state |= Integer.MIN_VALUE;
        return flowOwner.emit(null, this);
    }
}
