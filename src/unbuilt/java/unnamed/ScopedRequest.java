/*
 * Thin BaseWrapper subclass that passes its WrappedMessage straight to the superclass constructor.
 */
package unnamed;

public final class ScopedRequest extends BaseWrapper {
    public ScopedRequest(WrappedMessage wrappedMessage) {
        super(wrappedMessage);
    }
}
