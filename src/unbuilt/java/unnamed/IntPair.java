/*
 * Holds two immutable int values, first and second, as a tuple.
 */
package unnamed;

public final class IntPair implements Tuple {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
