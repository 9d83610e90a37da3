package unnamed;

/**
 * Searches inside text.
 */
public final class StringSearch {

    public static boolean contains(CharSequence text, CharSequence other) {
        return text.toString().contains(other);
    }

    public static boolean containsChar(CharSequence text, char c) {
        return text.toString().indexOf(c) >= 0;
    }

    /** The index of the first c at or after start, or -1. */
    public static int findChar(CharSequence text, char c, int start) {
        // A negative start counts as 0; a start at or past the end gives -1.
        return text.toString().indexOf(c, start);
    }

    /** The text after the last c, or missing when there is no c. */
    public static String afterChar(String text, char c, String missing) {
        int index = text.lastIndexOf(c);
        // A trailing c gives the empty string, not missing: "a.b." yields "".
        return index == -1 ? missing : text.substring(index + 1);
    }
}
