/*
 * Linear search with null-aware equality; an empty array gives false.
 */
package unnamed;

/**
 * Array membership.
 */
public final class ArrayUtils {

    public static boolean isOneOf(Object item, Object[] array) {
        for (Object element : array) {
            if (Checks.areEqual(element, item)) {
                return true;
            }
        }
        return false;
    }
}
