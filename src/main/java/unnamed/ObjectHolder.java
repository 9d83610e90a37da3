package unnamed;

/**
 * A mutable reference that a lambda or listener can share with the code that made it.
 */
public final class ObjectHolder {
    /**
     * Callers cast value; the find and replace listeners keep their List of MatchItem here.
     */
    public Object value;
}
