/*
 * Forwards each key/value update to a Listener. The provider's priority is inserted under
 * Key.PRIORITY once, just before the first update whose key compares greater than PRIORITY.
 */
package unnamed;

public final class PriorityCallback extends AbstractCallback {
    public final Listener listener;
    public final PriorityProvider priorityQueue;
    /**
     * Becomes true after the priority is dispatched and never resets, so the priority is sent at
     * most once per callback.
     */
    public boolean notified = false;

    public PriorityCallback(PriorityProvider priorityProvider, Listener listener) {
        this.priorityQueue = priorityProvider;
        this.listener = listener;
    }

    @Override // unnamed.AbstractCallback
    public final void onUpdate(Object obj, Object obj2) {
        Key key = (Key) obj;
        Value value = (Value) obj2;
        Listener listener = this.listener;
        // Example: with updates for keys that compare below PRIORITY and then one above it, the
        // first two are forwarded as they are. The third is preceded by one dispatch of the
        // provider's priority. Later updates skip this step.
        if (!this.notified && key.compare(Key.PRIORITY) > 0) {
            this.notified = true;
            listener.dispatch(Key.PRIORITY, this.priorityQueue.getPriority());
        }
        listener.dispatch(key, value);
    }
}
