/*
 * Read-only list view over a backing array that stores its elements at every other slot. It starts
 * at a given offset and exposes a fixed length.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableSlice extends ba1
{
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public ImmutableSlice(int offset, int length, Object[] elements) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean j() {
        return true;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against length before the array is read.
        xl1.B(index, this.length);
        // elements are stored in pairs starting at offset
        Object element = this.elements[index + index + this.offset];
        // A null slot throws NullPointerException instead of being returned.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
