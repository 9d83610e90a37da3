/*
 * IllegalStateException subtype that carries only a message, with no cause.
 */
package unnamed;

public final class ValidationStateException extends IllegalStateException {
    public ValidationStateException(String message) {
        super(message);
    }
}
