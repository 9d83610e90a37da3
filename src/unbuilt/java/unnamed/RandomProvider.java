/*
 * Returns the Random held by its holder field, casting the result of the holder's get on every
 * call.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends PlatformRandom {
    public final ThreadLocalRandomHolder generator = new ThreadLocalRandomHolder(0);

    @Override
    public final Random getRandom() {
        Object obj = generator.get();
        return (Random) obj;
    }
}
