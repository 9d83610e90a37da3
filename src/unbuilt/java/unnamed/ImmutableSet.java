/*
 * Base of immutable hash sets built from arrays. fromArray removes duplicates by inserting them
 * into an open-addressing table sized by chooseTableSize. It returns the shared empty set, a
 * SingletonSet, or a RegularSet that holds the table, mask, hash sum and compacted elements.
 * equals follows the Set contract, with an early hash-code rejection between two RegularSets.
 * asList builds its list once and caches it, and serialization writes a SerializedSet of the
 * elements.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSet extends ImmutableCollection implements Set {
    public static final int INITIAL_HASH = 0;
    /**
     * Transient, so the cached list is not serialized and is rebuilt on demand.
     */
    public transient ImmutableList asListCache;

    /**
     * Returns a power-of-two table size that keeps the load factor at or below 0.7. Sizes from the
     * threshold up to 2^30 - 1 get 2^30, and 2^30 or more reaches ThrowHelpers.fail.
     */
    public static int chooseTableSize(int setSize) {
        // Sizes below 2 count as 2, so the smallest table is 4: for 2, highestOneBit(1) << 1 is 2,
        // and 1.4 < 2 doubles it.
        setSize = Math.max(setSize, 2);
        int i = 1;
        if (setSize < 751619276) {
            // This starts from the smallest power of two at or above setSize. Example: 5 gives 8,
            // and 5.6 ≥ 5 keeps it. 6 also gives 8, but 5.6 < 6 doubles it to 16.
            int highestOneBit = Integer.highestOneBit(setSize - 1) << 1;
            while (((double) highestOneBit) * 0.7d < ((double) setSize)) {
                highestOneBit <<= 1;
            }
            return highestOneBit;
        }
        if (setSize >= 1073741824) {
            i = 0;
        }
        if (i != 0) {
            return 1073741824;
        }
        ThrowHelpers.fail("collection too large");
        return 0;
    }

    /**
     * Reads the first size entries of arr and rewrites arr in place, moving the unique elements to
     * the front in first-seen order. size must not exceed arr.length. A null entry throws
     * NullPointerException naming its index.
     */
    public static ImmutableSet fromArray(int size, Object... arr) {
        if (size != 0) {
            int tableSize = 1;
            Object element;
            if (size != 1) {
                tableSize = chooseTableSize(size);
                Object[] table = new Object[tableSize];
                int mask = tableSize - 1;
                int hashSum = 0;
                int uniqueCount = hashSum;
                for (int index = hashSum; index < size; index++) {
                    element = arr[index];
                    if (element == null) {
                        throw new NullPointerException("at index " + index);
                    }
                    int hashCode = element.hashCode();
                    int probe = ScopeUtils.spreadHash(hashCode);
                    // Linear probing: a slot held by an unequal element moves on to the next slot.
                    // The table is always larger than size, so a free slot is always found.
                    while (true) {
                        int slot = probe & mask;
                        Object existing = table[slot];
                        if (existing != null) {
                            // A duplicate is dropped, and the first occurrence stays.
                            if (existing.equals(element)) {
                                break;
                            }
                            probe++;
                        } else {
                            // uniqueCount never exceeds index, so this compaction only overwrites
                            // entries that have already been read.
                            arr[uniqueCount] = element;
                            table[slot] = element;
                            // hashSum ends up equal to the sum that hashCode() computes over the
                            // same elements.
                            hashSum += hashCode;
                            uniqueCount++;
                            break;
                        }
                    }
                }
                // Clears the slots left behind by dropped duplicates.
                Arrays.fill(arr, uniqueCount, size, null);
                // When all entries equal one element, the result is a singleton rather than a
                // table.
                if (uniqueCount != 1) {
                    // A table more than twice the size needed is rebuilt by recursing on the
                    // compacted prefix. Example: 10 inputs get a 16-slot table. If only 2 are
                    // unique, chooseTableSize(2) is 4, which is below 8, so it recurses.
                    if (chooseTableSize(uniqueCount) < (tableSize / 2)) {
                        return fromArray(uniqueCount, arr);
                    }
                    // size is reused as the array length. The array is trimmed when fewer than 3/4
                    // of it is used: with length 16 and 11 unique elements, 11 < 12, so it is
                    // copied down to 11.
                    size = arr.length;
                    if (uniqueCount < (size >> 1) + (size >> 2)) {
                        arr = Arrays.copyOf(arr, uniqueCount);
                    }
                    return new RegularSet(hashSum, mask, uniqueCount, arr, table);
                }
                element = arr[0];
                Objects.requireNonNull(element);
                return new SingletonSet(element);
            }
            element = arr[0];
            Objects.requireNonNull(element);
            return new SingletonSet(element);
        }
        return RegularSet.EMPTY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two RegularSets with different hash codes cannot be equal, which avoids the containsAll
        // scan.
        if ((obj instanceof ImmutableSet) && (this instanceof RegularSet) && ((ImmutableSet) obj instanceof RegularSet) && hashCode() != obj.hashCode()) {
            return false;
        }
        boolean same = false;
        if (this != obj) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    // A null or an element type that containsAll rejects makes the sets unequal
                    // instead of throwing.
                    same = size() == set.size() && containsAll(set);
                } catch (NullPointerException | ClassCastException ignored) {
                }
            } else {
                same = false;
            }
            if (!same) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        for (Object next : this) {
            // The double bitwise negation leaves the value unchanged. The result is the int sum of
            // element hashes, wrapping on overflow, with null counted as 0.
            i = ~(~(i + (next != null ? next.hashCode() : 0)));
        }
        return i;
    }

    /**
     * Built on the first call and reused afterwards.
     */
    public ImmutableList asList() {
        ImmutableList immutableList = this.asListCache;
        if (immutableList != null) {
            return immutableList;
        }
        immutableList = createAsList();
        this.asListCache = immutableList;
        return immutableList;
    }

    public ImmutableList createAsList() {
        Object[] toArray = toArray(ImmutableCollection.EMPTY_ARRAY);
        ListHelper helper = ImmutableList.HELPER;
        return ImmutableList.create(toArray.length, toArray);
    }

    @Override
    public Object writeReplace() {
        // The serialized form holds only a copy of the elements, so deserializing goes through
        // SerializedSet.
        return new SerializedSet(toArray(ImmutableCollection.EMPTY_ARRAY));
    }
}
