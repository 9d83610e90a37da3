/*
 * Mutable holder grouping a session handle with a counter, three flags and a policy.
 */
package unnamed;

public final class SessionSnapshot {
    public int count;
    public SessionHandle session;
    public boolean active;
    public boolean closed;
    public boolean enabled;
    public AppSetIdStore policy;
}
