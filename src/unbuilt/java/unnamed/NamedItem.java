/*
 * Builder subclass for a session user that adds one mutable name field.
 */
package unnamed;

public final class NamedItem extends CrashReport.Session.User.Builder {

    public String name;
}
