package unnamed;

/**
 * Equality and lateinit checks used by the app's screens.
 */
public final class Checks {

    public static boolean areEqual(Object first, Object second) {
        // Null-safe: two nulls are equal, and a null never equals a non-null.
        return first == null ? second == null : first.equals(second);
    }

    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
