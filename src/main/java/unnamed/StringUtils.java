package unnamed;

import java.util.ArrayList;

/**
 * Text trimming, and the Kotlin example lists that RunKotlinActivity fills from its assets.
 */
public final class StringUtils {
    /**
     * Static and mutable, so entries stay for the life of the process.
     */
    public static ArrayList<String> exampleNames = new ArrayList<>();
    public static ArrayList<String> examplePaths = new ArrayList<>();

    /** Drops leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        // Empty or all-whitespace text gives an empty subsequence, since start never passes end.
        return text.subSequence(start, end);
    }
}
