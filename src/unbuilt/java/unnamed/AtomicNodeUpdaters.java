/*
 * Supplies the ScopeUtils atomic operations by driving reflective field updaters on Waiter and
 * Holder objects. The cas methods change a field only while it still holds the expected value and
 * report whether they did. The getAndSet methods swap in a TOMBSTONE marker and return the
 * previous value. The lazySet methods perform cheaper ordered writes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicNodeUpdaters extends ScopeUtils {
    public static final AtomicReferenceFieldUpdater threadUpdater = AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "");
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "");
    public static final AtomicReferenceFieldUpdater waiterUpdater = AtomicReferenceFieldUpdater.newUpdater(Holder.class, Waiter.class, "");
    public static final AtomicReferenceFieldUpdater completerUpdater = AtomicReferenceFieldUpdater.newUpdater(Holder.class, Completer.class, "");
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(Holder.class, Object.class, "");

    @Override // unnamed.ScopeUtils
    public final boolean casCompleter(Owner owner, Completer expect, Completer update) {
        return Checks.compareAndSet(completerUpdater, owner, expect, update);
    }

    @Override // unnamed.ScopeUtils
    public final boolean casValue(Holder holder, Object expect, Object update) {
        return Checks.compareAndSet(valueUpdater, holder, expect, update);
    }

    @Override // unnamed.ScopeUtils
    public final boolean casWaiter(Holder holder, Waiter expect, Waiter update) {
        return Checks.compareAndSet(waiterUpdater, holder, expect, update);
    }

    @Override // unnamed.ScopeUtils
    public final Completer getAndSetCompleter(Owner owner) {
        // Each call returns whatever was stored just before it, so once the tombstone is in place
        // a later call gets TOMBSTONE back unless another write replaced it in between.
        return (Completer) completerUpdater.getAndSet(owner, Completer.TOMBSTONE);
    }

    @Override // unnamed.ScopeUtils
    public final Waiter getAndSetWaiter(Owner owner) {
        return (Waiter) waiterUpdater.getAndSet(owner, Waiter.TOMBSTONE);
    }

    @Override // unnamed.ScopeUtils
    public final void lazySetNext(Waiter waiter, Waiter next) {
        // lazySet is an ordered but non-volatile write: other threads may see the new link late,
        // but not ahead of this thread's earlier writes.
        nextUpdater.lazySet(waiter, next);
    }

    @Override // unnamed.ScopeUtils
    public final void lazySetThread(Waiter waiter, Thread thread) {
        threadUpdater.lazySet(waiter, thread);
    }
}
