package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A regular expression for the editor's find and replace; option 0 ignores case.
 */
public final class SearchRegex {
    public final Pattern pattern;

    public SearchRegex(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public SearchRegex(String regex, int option) {
        // Any option other than 0 compiles with no flags, so matching is case-sensitive.
        this.pattern = Pattern.compile(regex, option == 0 ? Pattern.CASE_INSENSITIVE : 0);
    }

    /** Every match in the input, in order. */
    public static List<MatchItem> findAll(SearchRegex regex, CharSequence input) {
        List<MatchItem> matches = new ArrayList<>();
        Matcher matcher = regex.pattern.matcher(input);
        while (matcher.find()) {
            // The end is inclusive, one less than Matcher.end(): "cat" at 0 gives 0 and 2, and an
            // empty match at 5 gives 5 and 4.
            matches.add(new MatchItem(matcher.start(), matcher.end() - 1));
        }
        return matches;
    }
}
