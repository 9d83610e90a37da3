/*
 * Predicate over arbitrary objects, with a shared default Filter constant.
 */
package unnamed;

public interface Matcher {
    public static final Filter DEFAULT_FILTER = new Filter(17);

    boolean matches(Object obj);
}
