/*
 * Abstract pair of start and stop callbacks for subclasses to implement.
 */
package unnamed;

public abstract class TwoPhaseAction {
    public abstract void onStart();
    public abstract void onStop();
}
