/*
 * Holds a single integer constant whose value is zero.
 */
package unnamed;

public abstract class Constants {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        Constants.class.getClassLoader();
    }
}
