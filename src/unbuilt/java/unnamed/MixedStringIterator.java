/*
 * Chains two iterators into one stream of StringValue: every integer is returned first as its
 * decimal text, then the strings. The descriptor argument is not stored.
 */
package unnamed;

import java.util.Iterator;

public final class MixedStringIterator implements Iterator<StringValue> {

    public final Iterator<Integer> integers;
    public final Iterator<String> strings;

    public MixedStringIterator(Descriptor descriptor, Iterator<Integer> intIterator, Iterator<String> strIterator) {
        this.integers = intIterator;
        this.strings = strIterator;
    }

    @Override
    public final boolean hasNext() {
        return integers.hasNext() || strings.hasNext();
    }

    @Override
    public final StringValue next() {
        // Integers are drained before any string is read; once both are exhausted, next reports no
        // such element.
        if (integers.hasNext()) {
            return new StringValue(integers.next().toString());
        }
        if (strings.hasNext()) {
            return new StringValue(strings.next());
        }
        Exceptions.throwNoSuchElement();
        return null;
    }
}
