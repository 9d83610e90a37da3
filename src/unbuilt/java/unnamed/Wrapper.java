/*
 * Concrete wrapper that hands the given message straight to its base constructor.
 */
package unnamed;

public final class Wrapper extends BaseWrapper {
    public Wrapper(WrappedMessage message) {
        super(message);
    }
}
