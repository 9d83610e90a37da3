/*
 * Holds two independent atomic integer counters, both starting at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class CounterPair
{
    public final AtomicInteger primary = new AtomicInteger();
    public final AtomicInteger secondary = new AtomicInteger();
}
