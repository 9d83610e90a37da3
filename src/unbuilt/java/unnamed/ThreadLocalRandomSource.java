/*
 * Gets randomness from the calling thread's ThreadLocalRandom; nextLong2 returns a value in [from,
 * until), and ThreadLocalRandom throws IllegalArgumentException unless from is below until.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource {

    @Override
    public final Random threadRandom() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        random.getClass();
        return random;
    }

    @Override
    public final long nextLong2(long from, long until) {
        return ThreadLocalRandom.current().nextLong(from, until);
    }
}
