/*
 * Stores a path as three parallel growable arrays: verb codes, x/y coordinate pairs and one int
 * weight per point. moveTo, lineTo and close append after ensureCapacity makes room, and the
 * counters track how much of each array is in use. Two static helpers convert floats to 16.16
 * fixed point and take a rounded integer square root.
 */
package unnamed;

/**
 * Growable path storage. Verb codes: 0 = move, 1 = line, 2 = close.
 */
public class PathData {
    public PathData() {
        this(null);
    }

    public static final float DEFAULT_TOLERANCE = 10.0F;

    public static final PathState EMPTY_STATE = new PathState();

    /**
     * weights[i] belongs to the point at points[2i] and points[2i+1], which is why writes index it
     * with pointCount/2 - 1.
     */
    public byte[] verbs;
    public int verbCount;
    public float[] points;
    public int pointCount;
    public int[] weights;

    public final int minGrowth = 1;

    /**
     * Creates an empty path with initial storage; the argument is not used.
     */
    public PathData(Object source) {
        // Initial room for 20 verbs and 20 points, since the float array holds two values per
        // point.
        this.verbs = new byte[20];
        this.points = new float[40];
        this.weights = new int[20];
    }


    /**
     * Moves the path to the given point.
     */
    public final void moveTo(float x, float y, int weight) {
        // Consecutive moves collapse: after moveTo(1,2) and moveTo(3,4) the path holds one move
        // verb at (3,4). This branch overwrites in place and so needs no capacity check.
        if (verbCount > 0 && verbs[verbCount - 1] == 0) {
            // If last verb was also MOVE, replace its point
            points[pointCount - 2] = x;
            points[pointCount - 1] = y;
            weights[pointCount/2 - 1] = weight;
        } else {
            ensureCapacity(1, false);
            verbs[verbCount++] = 0;
            points[pointCount++] = x;
            points[pointCount++] = y;
            weights[pointCount/2 - 1] = weight;
        }
    }

    /**
     * Closes the current subpath unless the last verb already closed it.
     */
    public final void close() {
        // An empty path still receives a close verb; only a close directly after another close is
        // dropped.
        int count = verbCount;
        if (count != 0) {
            count--;
            if (verbs[count] == 2) {
                return;
            }
        }
        ensureCapacity(0, false);
        verbs[verbCount++] = 2;
    }

    /**
     * Draws a line segment to the given point.
     */
    public final void lineTo(float x, float y, int weight) {
        ensureCapacity(1, true);
        verbs[verbCount++] = 1;
        points[pointCount++] = x;
        points[pointCount++] = y;
        weights[pointCount/2 - 1] = weight;
    }

    /**
     * Grows the arrays so that one more verb and extraVbs more points fit.
     */
    public final void ensureCapacity(int extraVbs, boolean isLineExtra) {
        // A line needs a preceding moveTo
        if (isLineExtra && verbCount == 0) {
            DebugLog.warn("missing initial moveto " + "in path definition");
            return;
        }

        final var verbs1 = this.verbs;
        final var verbSize = verbs1.length;
        // Verbs grow by their current length, capped at 500 per step: 20 becomes 40, while 600
        // becomes 1100.
        if (verbCount >= verbSize) {
            final var growSize = verbSize > 500 ? 500 : verbSize;
            final var newVerbs = new byte[verbSize + growSize];
            for (int i = 0; i < newVerbs.length; i++) {
                if (!(i > verbs1.length - 1)) {
                    newVerbs[i] = verbs1[i];
                    continue;
                }
                newVerbs[i] = 0;
            }
            this.verbs = newVerbs;
        }

        final var points1 = this.points;
        final var pointSize = points1.length;
        // Points grow by their length, capped at 1000, but never by less than the requested
        // extraVbs*2 floats.
        if (pointCount + extraVbs * 2 > pointSize) {
            final var growSize = pointSize > 1000 ? 1000 : pointSize;
            final var newPoints = new float[pointSize + (growSize >= extraVbs*2 ? growSize : extraVbs*2)];
            for (int i = 0; i < newPoints.length; i++) {
                if (!(i > points1.length - 1)) {
                    newPoints[i] = points1[i];
                    continue;
                }
                newPoints[i] = 0.0f;
            }
            this.points = newPoints;
        }

        final var weights1 = this.weights;
        final var weightSize = weights1.length;
        // Weights follow the same rule with a cap of 500 and a floor of extraVbs entries.
        if (pointCount/2 + extraVbs > weightSize) {
            final var growSize = weightSize > 500 ? 500 : weightSize;
            final var newWeights = new int[weightSize + (growSize >= extraVbs ? growSize : extraVbs)];
            for (int i = 0; i < newWeights.length; i++) {
                if (!(i > weights1.length - 1)) {
                    newWeights[i] = weights1[i];
                    continue;
                }
                newWeights[i] = 0;
            }
            this.weights = newWeights;
        }
    }

    public static int toFixed16(float value) {
        // Rounds to nearest by adding 0.5 before floor: 1.5 gives 98304.5, floored to 98304, and
        // 0.25 gives 16384. Out-of-range results clamp to the int limits.
        value = value * 65536.0F + 0.5F;
        if (value > Integer.MAX_VALUE) {
            value =  Integer.MAX_VALUE;
        } else if (value < Integer.MIN_VALUE) {
            value = Integer.MIN_VALUE;
        }
        return (int) Math.floor(value);
    }

    /**
     * Calculate the rounded square root of x * x + y * y, two bits per step.
     */
    public static long roundedSqrt(long x, long y) {
        long remH = 0;
        // The two-word remainder remH:remL starts with x*x + y*y in the low word.
        long remL = y * y + x * x;
        long result = 0;
        // Forty steps consume 80 bits, the 64 input bits plus 16 zero bits, so result is the root
        // scaled by 256, and adding 128 before shifting by 8 rounds it. For x=3 and y=4 the loop
        // gives 1280, and (1280+128)>>8 is 5.
        for (int i = 39; ; i--) {
            remH = remH << 2 | remL >>> 62;
            remL <<= 2;
            long next = result << 1;
            long trial = (result << 2) + 1L;
            // The next result bit is 1 when the remainder can absorb 4*result+1.
            if (remH >= trial) {
                remH -= trial;
                next += 1L;
            }
            result = next;
            if (i == 0) {
                return (result + 128L) >> 8;
            }
        }
    }
}
