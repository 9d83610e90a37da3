/*
 * Element storage that starts at four slots, with a static growth rule.
 */
package unnamed;

public final class GrowableArray {
    public boolean mutable;
    public Object[] elements = new Object[4];
    public int size = 0;

    public static int newCapacity(int i, int i2) {
        if (i2 < 0) {
            ThrowHelpers.throwIllegalArgument("cannot store more than Integer.MAX_VALUE elements");
            return 0;
        } else if (i2 <= i) {
            return i;
        } else {
            // Grows to one and a half times plus one, so 4 needing 5 gives 7; if that is still
            // short, it grows to the smallest power of two not below the need, so 4 needing 20
            // gives 32.
            int i3 = (i >> 1) + i + 1;
            if (i3 < i2) {
                i3 = Integer.highestOneBit(i2 - 1);
                i3 += i3;
            }
            return i3 < 0 ? Integer.MAX_VALUE : i3;
        }
    }
}
