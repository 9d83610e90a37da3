/*
 * Lazy view of a source sequence that either skips or keeps a leading count of elements, by kind.
 * Take and drop merge a further slice into one new sequence over the source where the counts
 * allow, instead of stacking wrappers.
 */
package unnamed;

import java.util.Iterator;

public final class SliceSequence implements LazySequence, TrimmableSequence {
    // 0 skips the first count elements of source, 1 keeps only the first count elements
    public final int kind;
    public final LazySequence source;
    public final int count;

    /**
     * Any kind other than 0 acts as keep; a negative count fails either way.
     */
    public SliceSequence(LazySequence sequence, int n, int kind) {
        this.kind = kind;
        switch (this.kind) {
            default: {
                this.source = sequence;
                this.count = n;
                if (n < 0) {
                    ArgumentChecks.failNegative(n, "count must be non-negative, but was ");
                    throw null;
                }
                return;
            }
            case 0: 
        }
        this.source = sequence;
        this.count = n;
        if (n < 0) {
            ArgumentChecks.failNegative(n, "count must be non-negative, but was ");
            throw null;
        }
    }

    @Override
    public final LazySequence take(int n) {
        SliceSequence sliceSequence = this;
        int kind = this.kind;
        LazySequence source = this.source;
        int count = this.count;
        switch (kind) {
            default: {
                // Keeping n of the first count changes nothing once n reaches count; otherwise
                // count 5 and take 3 become a keep of 3 over the same source.
                if (n >= count) {
                    return sliceSequence;
                }
                return new SliceSequence(source, n, 1);
            }
            case 0: {
                int end = count + n;
                // a negative end means the sum overflowed
                if (end < 0) {
                    return new SliceSequence(this, n, 1);
                }
                // Skipping count then keeping n is a range over the source: count 2 and take 3
                // give a range from 2 to 5.
                return new RangeSequence(source, count, end);
            }
        }
    }

    @Override
    public final LazySequence drop(int n) {
        int kind = this.kind;
        LazySequence source = this.source;
        int count = this.count;
        switch (kind) {
            default: {
                // Dropping n from the first count leaves the range from n up to count, or nothing
                // once n reaches count.
                if (n >= count) {
                    return EmptySequence.INSTANCE;
                }
                return new RangeSequence(source, n, count);
            }
            case 0: {
                int skipped = count + n;
                // a negative total means the sum overflowed
                if (skipped < 0) {
                    return new SliceSequence(this, n, 0);
                }
                // Two skips add up: skip 2 then drop 3 becomes a single skip of 5 over the source.
                return new SliceSequence(source, skipped, 0);
            }
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            default: {
                return new SliceIterator(this, (byte) 0);
            }
            case 0: 
        }
        return new SliceIterator(this);
    }
}
