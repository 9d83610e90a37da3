/*
 * Adapts one of several source types to an Iterator, chosen by the kind fixed at construction.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements IterableSource {
    public final int kind;
    public final Object source;

    public IterableWrapper(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // unnamed.IterableSource
    public final Iterator iterator() {
        // Kind 0 expects an Iterable, 1 goes through a FlatIterator over this wrapper, 2 a
        // Function2Type, 3 an Iterator returned as is, and any other kind a CharSequence. A source
        // of the wrong type fails with ClassCastException.
        switch (this.kind) {
            case 0:
                return ((Iterable) this.source).iterator();
            case 1:
                return new FlatIterator(this);
            case 2:
                return Iterators.iteratorFrom((Function2Type) this.source);
            case 3:
                return (Iterator) this.source;
            default:
                return new CharIterator((CharSequence) this.source);
        }
    }
}
