/*
 * Runnable whose constructor overload fixes its kind: the tag-and-value overload gives 0, the
 * enabled-and-policy overload 1 and the map overload 2, and only the group is kept. Kinds 0 and 2
 * walk every sink, checking each is non-null, then require the observer collection to be empty;
 * kind 1 requires the listener collection to be empty. A non-empty collection makes run throw
 * through IteratorErrors.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class SinkDrainTask implements Runnable {
    public final int kind;
    public final SinkGroup group;

    public SinkDrainTask(SinkGroup sinkGroup, SinkTag argument, Integer value) {
        this.kind = 0;
        this.group = sinkGroup;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = 0;
        SinkGroup sinkGroup = this.group;
        switch (i) {
            case 0: {
                ArrayList sinks = sinkGroup.sinks;
                int size = sinks.size();
                // Index walk over a size read once; getClass only throws NullPointerException on a
                // null entry.
                while (i2 < size) {
                    Object sink = sinks.get(i2);
                    i2++;
                    ((Sink) sink).getClass();
                }
                Iterator iterator = sinkGroup.observers.iterator();
                // Any element at all is treated as an error; only an empty collection returns
                // normally.
                if (iterator.hasNext()) {
                    throw IteratorErrors.unexpectedElement(iterator);
                }
                return;
            }
            case 1: {
                Iterator iterator = sinkGroup.listeners.iterator();
                if (iterator.hasNext()) {
                    throw IteratorErrors.unexpectedElement(iterator);
                }
                return;
            }
            default: {
                ArrayList sinks = sinkGroup.sinks;
                int size = sinks.size();
                while (i2 < size) {
                    Object sink = sinks.get(i2);
                    i2++;
                    ((Sink) sink).getClass();
                }
                Iterator iterator2 = sinkGroup.observers.iterator();
                if (iterator2.hasNext()) {
                    throw IteratorErrors.unexpectedElement(iterator2);
                }
                return;
            }
        }
    }

    public SinkDrainTask(SinkGroup sinkGroup, boolean enabled, int policy) {
        this.kind = 1;
        this.group = sinkGroup;
    }

    public SinkDrainTask(SinkGroup sinkGroup, Map initial) {
        this.kind = 2;
        this.group = sinkGroup;
    }
}
