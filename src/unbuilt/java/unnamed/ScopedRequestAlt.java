/*
 * BaseWrapper subclass, like ScopedRequest, that passes its WrappedMessage to the superclass
 * constructor.
 */
package unnamed;

public final class ScopedRequestAlt extends BaseWrapper {
    public ScopedRequestAlt(WrappedMessage wrappedMessage) {
        super(wrappedMessage);
    }
}
