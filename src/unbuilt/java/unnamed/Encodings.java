/*
 * Exposes one shared instance of itself plus static primary and secondary encodings created at
 * class load.
 */
package unnamed;

public final class Encodings {
    public static final Encodings INSTANCE = new Encodings();
    public static final PrimaryEncoding primary = new PrimaryEncoding();
    public static final SecondaryEncoding secondary = new SecondaryEncoding();
}
