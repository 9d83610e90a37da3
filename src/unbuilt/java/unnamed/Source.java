/*
 * Abstract source that supplies a target and its settings, with an empty nested builder base.
 */
package unnamed;

public abstract class Source {
    public abstract Target getTarget();

    public abstract Settings2 getSettings();

    public static abstract class Builder {
    }
}
