/*
 * Immutable, serializable two-value tuple whose equality, hash and text form all come from both
 * components in order, so (a, b) and (b, a) differ.
 */
package unnamed;

import java.io.Serializable;

public final class Pair implements Serializable {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final Object getFirst() {
        return this.first;
    }

    public final Object getSecond() {
        return this.second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        return Checks.areEqual(this.first, pair.first) && Checks.areEqual(this.second, pair.second);
    }

    @Override
    public final int hashCode() {
        // A null component contributes 0, and the first hash is scaled by 31 before the second is
        // added, so hashes 2 and 3 give 2*31+3 = 65.
        int hashCode = (this.first == null ? 0 : this.first.hashCode()) * 31;
        return hashCode + (this.second != null ? this.second.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
