package unnamed;

/**
 * One match of a SearchRegex; its range holds the first and the last index, both included.
 */
public final class MatchItem {
    private final Range range;

    /**
     * last is inclusive: "abc" found at 5 has first 5 and last 7, so an end-exclusive range needs
     * last + 1.
     */
    public MatchItem(int first, int last) {
        this.range = new Range(first, last);
    }

    public final Range range() {
        return range;
    }

    public static final class Range {
        public final int first;
        public final int last;

        public Range(int first, int last) {
            this.first = first;
            this.last = last;
        }
    }
}
