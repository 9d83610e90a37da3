/*
 * Holds one shared DefaultValue, created once at class initialization.
 */
package unnamed;

public abstract class Defaults {
    public static final DefaultValue instance = new DefaultValue();
}
