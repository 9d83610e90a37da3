/*
 * Checked exception that carries a message and, in the two-argument form, the underlying cause.
 */
package unnamed;

public final class ConfigException extends Exception {
    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConfigException(String message) {
        super(message);
    }
}
